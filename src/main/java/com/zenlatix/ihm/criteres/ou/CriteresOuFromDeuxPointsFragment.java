package com.zenlatix.ihm.criteres.ou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import com.zenlatix.R;

public class CriteresOuFromDeuxPointsFragment extends Fragment {

    LinearLayout transportVoitureButton1;
    LinearLayout transportMetroButton1;
    LinearLayout transportVeloButton1;
    LinearLayout transportPiedButton1;
    LinearLayout transportVoitureButton2;
    LinearLayout transportMetroButton2;
    LinearLayout transportVeloButton2;
    LinearLayout transportPiedButton2;
    LinearLayout addPassagePoi;
    FrameLayout placeAutocompleteFragmentAjouter;
    Spinner spDistanceLieu1;
    Spinner spDistanceLieu2;
    Button validerButton;

    void initViews() {
    }

    /** The travel time to the property from each place of the "où" criterion, one line each. */
    public static java.util.List<String> tempsTrajets(android.content.Context context, com.zenlatix.data.Record asset) {
        return new java.util.ArrayList<>();
    }
}
