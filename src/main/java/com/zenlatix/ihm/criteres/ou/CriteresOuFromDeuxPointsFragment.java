/*
 * Lets the user pick up to two places, a transport mode and a time limit for each, then turns each
 * chosen place into a "near" criterion of latitude, longitude and radius in km. Picked places
 * arrive through onActivityResult under request codes 1 and 2, the mode buttons write into modes,
 * and valider reads both together with the limit spinners. valider also copies places and modes
 * into the static lieuxNear and modesNear, which tempsTrajets later reads from another screen to
 * estimate travel minutes with the same speeds.
 */
package com.zenlatix.ihm.criteres.ou;

import android.app.Activity;
import android.content.*;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.*;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.zenlatix.R;
import com.zenlatix.data.*;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.criteres.CriteresActivity;

import org.androidannotations.annotations.*;

import java.util.*;

/**
 * "Où": the properties within reach of a place, and of a passage place, each by a transport mode
 * within a time limit. One rule serves both ways: a speed per mode.
 */
@EFragment(R.layout.criteres_ou_from_deuxpoints_fragment)
public class CriteresOuFromDeuxPointsFragment extends Fragment {

    /** km/h by transport mode: car, metro, bike, foot. */
    static final int[] VITESSES = {40, 25, 15, 5};
    /** The limits of spDistanceLieu1/2, in minutes. */
    static final int[] MINUTES = {10, 20, 30, 45, 60};

    /** The places and modes of the "near" criterion, for tempsTrajets. */
    static Place[] lieuxNear = new Place[2];
    /**
     * Shared by all instances, they hold the last validated choice and not the one being edited,
     * because only valider copies into them.
     */
    static int[] modesNear = new int[2];

    @ViewById LinearLayout transportVoitureButton1, transportMetroButton1, transportVeloButton1, transportPiedButton1,
            transportVoitureButton2, transportMetroButton2, transportVeloButton2, transportPiedButton2, addPassagePoi;
    @ViewById FrameLayout placeAutocompleteFragmentAjouter;
    @ViewById Spinner spDistanceLieu1, spDistanceLieu2;
    @ViewById Button validerButton;

    /**
     * Index 0 is the first place and index 1 the passage place; an entry stays null until the
     * place picker returns one.
     */
    final Place[] places = new Place[2];
    /**
     * Indexes into VITESSES and into the map_modes labels, so 0 is car; a new fragment starts with
     * car for both places.
     */
    final int[] modes = new int[2];

    @AfterViews
    void initViews() {
        // Labels are read by mode index 0 to 3, so map_modes must follow the order of VITESSES.
        String[] labels = getResources().getStringArray(R.array.map_modes);
        LinearLayout[][] boutons = {
                {transportVoitureButton1, transportMetroButton1, transportVeloButton1, transportPiedButton1},
                {transportVoitureButton2, transportMetroButton2, transportVeloButton2, transportPiedButton2}};
        for (int lieu = 0; lieu < 2; lieu++) {
            for (int mode = 0; mode < 4; mode++) {
                TextView label = new TextView(getContext());
                label.setText(labels[mode]);
                boutons[lieu][mode].addView(label);
                // Copies of the loop counters, because the lambda can only capture effectively
                // final values.
                int l = lieu, m = mode;
                boutons[lieu][mode].setOnClickListener(v -> choisirMode(boutons[l], l, m));
            }
            // Marks the mode already held as selected, which is car (0) on a new fragment.
            choisirMode(boutons[lieu], lieu, modes[lieu]);
        }
        getView().findViewById(R.id.lieu1).setOnClickListener(v -> chercherLieu(1));
        // The frame's first child is what receives the tap; it opens the picker under request 2,
        // the passage place.
        placeAutocompleteFragmentAjouter.getChildAt(0).setOnClickListener(v -> chercherLieu(2));
        addPassagePoi.setOnClickListener(v -> {
            addPassagePoi.setVisibility(View.GONE);
            getView().findViewById(R.id.passage).setVisibility(View.VISIBLE);
        });
        validerButton.setOnClickListener(v -> valider());
    }

    /**
     * Records the mode and selects exactly one of the place's four buttons, the one whose index
     * matches.
     */
    void choisirMode(LinearLayout[] boutons, int lieu, int mode) {
        modes[lieu] = mode;
        for (int m = 0; m < boutons.length; m++) {
            boutons[m].setSelected(m == mode);
        }
    }

    /** Request 1: the first place; 2: the passage place. */
    void chercherLieu(int request) {
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with the same request code.
        startActivityForResult(new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(getActivity()), request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 fills places[0] and the lieu1 label, and 2 fills places[1] and lieu2;
            // a cancelled picker leaves the previous place in place.
            places[requestCode - 1] = PlaceAutocomplete.getPlace(getContext(), data);
            ((TextView) getView().findViewById(requestCode == 1 ? R.id.lieu1 : R.id.lieu2)).setText(places[requestCode - 1].getName());
        }
    }

    /** Sets "near" to "lat,lng,km" for each place chosen, km reachable by its mode within its limit. */
    void valider() {
        Spinner[] limites = {spDistanceLieu1, spDistanceLieu2};
        StringBuilder near = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            if (places[i] != null) {
                LatLng p = places[i].getLatLng();
                // Radius = speed × minutes / 60. For example, bike (15 km/h) with the 30-minute
                // limit gives 15 × 30 / 60.0 = 7.5 km; dividing by 60.0 keeps the result
                // fractional.
                double km = VITESSES[modes[i]] * MINUTES[limites[i].getSelectedItemPosition()] / 60.0;
                // Entries are joined by ';', giving "lat,lng,km" or "lat,lng,km;lat,lng,km"; with
                // no place chosen the value is empty.
                near.append(near.length() > 0 ? ";" : "").append(p.latitude).append(',').append(p.longitude).append(',').append(km);
            }
        }
        // These are copies, so later edits in this screen don't change the travel times shown
        // elsewhere until the next validation.
        lieuxNear = places.clone();
        modesNear = modes.clone();
        Criteres.set("near", near.toString());
        CriteresActivity.valider(this);
    }

    /** The travel time to the property from each place of the "où" criterion, one line each. */
    public static List<String> tempsTrajets(Context context, Record asset) {
        List<String> lignes = new ArrayList<>();
        // No line is produced unless the OU criterion is set, whatever lieuxNear holds.
        for (int i = 0; Criteres.has(Criteres.OU) && i < 2; i++) {
            if (lieuxNear[i] != null) {
                LatLng p = lieuxNear[i].getLatLng();
                float[] metres = new float[1];
                Location.distanceBetween(p.latitude, p.longitude, asset.num("lat"), asset.num("lng"), metres);
                // Minutes = metres / 1000 / speed × 60, rounded. For example, 15 000 m by bike
                // gives 15 / 15 × 60 = 60 minutes.
                lignes.add(context.getString(R.string.map_temps_trajet, Math.round(metres[0] / 1000 / VITESSES[modesNear[i]] * 60),
                        context.getResources().getStringArray(R.array.map_modes)[modesNear[i]], lieuxNear[i].getName()));
            }
        }
        return lignes;
    }
}
