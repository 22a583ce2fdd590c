package com.zenlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlaceAutocompleteActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.biens.AssetLightView;
import com.zenlatix.ihm.criteres.CriteresActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.List;

public class MapTest extends AppTest {

    private static GoogleMap map(MainActivity_ main) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        return map[0];
    }

    /** Answers the place autocomplete started by the activity as a user typing the city. */
    private static Intent place(Activity from, String city) {
        IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PlaceAutocompleteActivity.class, request.intent).setup().get();
        EditText field = (EditText) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        field.setText(city);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(picker::isFinishing);
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, result);
        return result;
    }

    private static double km(LatLng p, JSONObject b) {
        double dLat = Math.toRadians(b.optDouble("lat") - p.latitude), dLng = Math.toRadians(b.optDouble("lng") - p.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(p.latitude)) * Math.cos(Math.toRadians(b.optDouble("lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    @Test
    public void mapShowsTheResultsAsMarkersOfTheChosenType() {
        MainActivity_ main = startMain();
        main.findViewById(R.id.btnListe).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mapFrame).getVisibility());
        assertEquals(main.getString(R.string.voir_liste), text(main, R.id.btnListe));
        ViewGroup markers = (ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        ViewGroup list = (ViewGroup) main.findViewById(R.id.list);
        List<String> expected = new ArrayList<>(), shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Record asset = ((AssetLightView) list.getChildAt(i)).asset;
            expected.add(asset.num("lat") + "," + asset.num("lng"));
            LatLng p = ((Marker) markers.getChildAt(i).getTag()).getPosition();
            shown.add(p.latitude + "," + p.longitude);
        }
        assertEquals(expected, shown);
        assertEquals(expected.size(), markers.getChildCount());

        markers.getChildAt(2).performClick();
        AssetLightView card = (AssetLightView) main.findViewById(R.id.assetDetailFrame);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(((Marker) markers.getChildAt(2).getTag()).getTag(), card.asset);
        card.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.assetDetailContainer).getVisibility());

        shadowOf(main).clickMenuItem(R.id.action_satelliteType);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map(main).getMapType());
        shadowOf(main).clickMenuItem(R.id.action_normalType);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map(main).getMapType());
    }

    @Test
    public void aChosenPlaceCentresTheMapAndListsOnlyItsProperties() {
        MainActivity_ main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_search);
        LatLng place = PlaceAutocomplete.getPlace(main, place(main, "villeurbanne")).getLatLng();
        List<Integer> expected = new ArrayList<>();
        for (JSONObject bien : server.collection("biens")) {
            if (bien.optString("ville").equals("Villeurbanne")) {
                expected.add(bien.optInt("id"));
            }
        }
        waitUntil(() -> listedIds(main).equals(expected));
        LatLng target = map(main).getCameraPosition().target;
        assertEquals(place.latitude, target.latitude, 1e-9);
        assertEquals(place.longitude, target.longitude, 1e-9);
    }

    @Test
    public void ouListsOnlyThePropertiesWithinReachOfBothPlaces() {
        MainActivity_ main = startMain();
        main.findViewById(R.id.floatingButtonMenuOu).performClick();
        Intent ou = shadowOf(main).getNextStartedActivityForResult().intent;
        CriteresActivity sub = Robolectric.buildActivity(CriteresActivity.class, ou).setup().get();
        sub.findViewById(R.id.lieu1).performClick();
        LatLng lyon = PlaceAutocomplete.getPlace(sub, place(sub, "Lyon")).getLatLng();
        sub.findViewById(R.id.addPassagePoi).performClick();
        sub.findViewById(R.id.lieu2).performClick();
        LatLng villeurbanne = PlaceAutocomplete.getPlace(sub, place(sub, "Villeurbanne")).getLatLng();
        sub.findViewById(R.id.transportVeloButton2).performClick();
        ((Spinner) sub.findViewById(R.id.spDistanceLieu2)).setSelection(1);
        sub.findViewById(R.id.validerButton).performClick();
        shadowOf(main).receiveResult(ou, shadowOf(sub).getResultCode(), null);

        List<Integer> expected = new ArrayList<>();
        for (JSONObject bien : server.collection("biens")) {
            if (km(lyon, bien) <= 40 * 10 / 60.0 && km(villeurbanne, bien) <= 15 * 20 / 60.0) {
                expected.add(bien.optInt("id"));
            }
        }
        assertTrue(expected.size() > 1 && expected.size() < server.collection("biens").size() - 1);
        waitUntil(() -> listedIds(main).equals(expected));
    }
}
