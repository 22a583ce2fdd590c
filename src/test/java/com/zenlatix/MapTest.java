/*
 * Tests the map view and place searches of the main screen on top of the map and places stubs. map
 * reaches the GoogleMap, and place answers an autocomplete request by running the picker with a
 * city. km gives the distance used to build the expected results. Markers are read as the children
 * of the map fragment's view, each tagged with its Marker.
 */
package com.zenlatix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import com.google.android.gms.location.places.ui.*;
import com.google.android.gms.maps.*;
import com.google.android.gms.maps.model.*;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.biens.AssetLightView;
import com.zenlatix.ihm.criteres.CriteresActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MapTest extends AppTest {

    static GoogleMap map(MainActivity_ main) {
        // The one-element array lets the lambda store the map; this relies on the callback having
        // run by the time getMapAsync returns.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        return map[0];
    }

    /** Answers the place autocomplete started by the activity as a user typing the city; returns the place. */
    static LatLng place(Activity from, String city) {
        // Removes the caller's latest for-result request, so each call answers one request.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PlaceAutocompleteActivity.class, request).setup().get();
        EditText field = (EditText) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        field.setText(city);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The picker finishes only after its lookup finds a property in that city.
        waitUntil(picker::isFinishing);
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, result);
        return PlaceAutocomplete.getPlace(from, result).getLatLng();
    }

    static String at(LatLng p) {
        // Plain concatenation of both doubles, so comparisons need exactly equal coordinates.
        return p.latitude + "," + p.longitude;
    }

    static double km(LatLng p, JSONObject b) {
        double lat = Math.toRadians(b.optDouble("lat")), from = Math.toRadians(p.latitude);
        double h = Math.pow(Math.sin((lat - from) / 2), 2)
                + Math.cos(from) * Math.cos(lat) * Math.pow(Math.sin(Math.toRadians(b.optDouble("lng") - p.longitude) / 2), 2);
        // Haversine distance in km on a sphere of radius 6371 from p to the property's lat and
        // lng; points 0.01 degrees of latitude apart give about 1.11 km.
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    @Test
    public void mapShowsTheResultsAsMarkersOfTheChosenType() {
        MainActivity_ main = startMain();
        main.findViewById(R.id.btnListe).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mapFrame).getVisibility());
        ViewGroup markers = (ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        ViewGroup list = (ViewGroup) main.findViewById(R.id.list);
        // One marker per listed row, checked position by position in the same order.
        assertEquals(list.getChildCount(), markers.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            Record asset = ((AssetLightView) list.getChildAt(i)).asset;
            assertEquals(asset.num("lat") + "," + asset.num("lng"), at(((Marker) markers.getChildAt(i).getTag()).getPosition()));
        }
        markers.getChildAt(2).performClick();
        AssetLightView card = (AssetLightView) main.findViewById(R.id.assetDetailFrame);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The marker's own tag holds its asset, and tapping it must show the card for that asset.
        assertEquals(((Marker) markers.getChildAt(2).getTag()).getTag(), card.asset);
        card.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.assetDetailContainer).getVisibility());
        shadowOf(main).clickMenuItem(R.id.action_satelliteType);
        // The map type is read back through the fragment's map after each menu action.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map(main).getMapType());
        shadowOf(main).clickMenuItem(R.id.action_normalType);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map(main).getMapType());
    }

    @Test
    public void aChosenPlaceCentresTheMapAndListsOnlyItsProperties() {
        MainActivity_ main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_search);
        LatLng place = place(main, "villeurbanne");
        // Waits until only Villeurbanne properties are listed; the camera target must then equal
        // the chosen place.
        waitUntil(() -> listedIds(main).equals(ids(b -> b.optString("ville").equals("Villeurbanne"))));
        assertEquals(at(place), at(map(main).getCameraPosition().target));
    }

    @Test
    public void ouListsOnlyThePropertiesWithinReachOfBothPlaces() {
        MainActivity_ main = startMain();
        CriteresActivity sub = open(main, R.id.floatingButtonMenuOu);
        sub.findViewById(R.id.lieu1).performClick();
        LatLng lyon = place(sub, "Lyon");
        sub.findViewById(R.id.addPassagePoi).performClick();
        sub.findViewById(R.id.lieu2).performClick();
        LatLng villeurbanne = place(sub, "Villeurbanne");
        // The second place uses the bike button and the spinner's second distance option.
        sub.findViewById(R.id.transportVeloButton2).performClick();
        ((Spinner) sub.findViewById(R.id.spDistanceLieu2)).setSelection(1);
        sub.findViewById(R.id.validerButton).performClick();
        back(main, sub);
        // Limits work out to 40 × 10 / 60 ≈ 6.67 km from Lyon and 15 × 20 / 60 = 5 km from
        // Villeurbanne; a property is expected only if it lies within both.
        waitUntil(() -> listedIds(main).equals(ids(b -> km(lyon, b) <= 40 * 10 / 60.0 && km(villeurbanne, b) <= 15 * 20 / 60.0)));
    }
}
