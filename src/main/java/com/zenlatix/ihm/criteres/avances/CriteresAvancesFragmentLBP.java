package com.zenlatix.ihm.criteres.avances;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zenlatix.R;
import com.zenlatix.ihm.utils.ZenlatixRangeBar;

public class CriteresAvancesFragmentLBP extends Fragment {

    RelativeLayout headerType;
    RelativeLayout headerNbPieces;
    TextView prixTitle;
    TextView rentabiliteTitle;
    TextView surfaceTitle;
    TextView nbpiecesTitle;
    TextView prixMinMax;
    TextView rentabiliteMinMax;
    TextView surfaceMinMax;
    ZenlatixRangeBar rangebarPrix;
    ZenlatixRangeBar rangebarRentabilite;
    ZenlatixRangeBar rangebarSurface;
    GridLayout checkboxesTypes;
    GridLayout checkboxesPieces;
    GridLayout checkboxesVendeurs;
    CheckBox professionnelsCheckbox;
    CheckBox particuliersCheckbox;
    CheckBox maisonCheckbox;
    CheckBox appartementCheckbox;
    CheckBox terrainCheckbox;
    CheckBox garageCheckbox;
    CheckBox bureauCheckbox;
    CheckBox commerceCheckbox;
    CheckBox immeubleCheckbox;
    CheckBox entrepotCheckbox;
    CheckBox residenceServicesCheckbox;
    CheckBox residenceEtudianteCheckbox;
    CheckBox autreCheckbox;
    CheckBox viagerCheckbox;
    CheckBox piece1Checkbox;
    CheckBox piece2Checkbox;
    CheckBox piece3Checkbox;
    CheckBox piece4Checkbox;
    CheckBox piece5Checkbox;
    Button validerButton;

    void initViews() {
    }

}
