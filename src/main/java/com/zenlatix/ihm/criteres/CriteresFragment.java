package com.zenlatix.ihm.criteres;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.zenlatix.R;
import com.zenlatix.ihm.utils.ZenlatixRangeBar;

public class CriteresFragment extends Fragment {

    RelativeLayout headerType;
    RelativeLayout headerSurface;
    RelativeLayout headerNbPieces;
    RelativeLayout ouButton;
    RelativeLayout budgetButton;
    RelativeLayout criteresAvancesButton;
    LinearLayout type_layout;
    LinearLayout budget_layout;
    LinearLayout surface_layout;
    LinearLayout nbpieces_layout;
    LinearLayout uniquement_layout;
    LinearLayout rechercherButton;
    LinearLayout annulerButton;
    RadioGroup location_layout;
    ToggleButton acheterToggle;
    ToggleButton louerToggle;
    GridLayout checkboxesTypes;
    GridLayout checkboxesPieces;
    CheckBox maisonCheckbox;
    CheckBox garageCheckbox;
    CheckBox bureauCheckbox;
    CheckBox appartementCheckbox;
    CheckBox terrainCheckbox;
    CheckBox commerceCheckbox;
    CheckBox immeubleCheckbox;
    CheckBox exclusifCheckbox;
    CheckBox neufCheckbox;
    CheckBox prestigeCheckbox;
    CheckBox entrepotCheckbox;
    CheckBox piece1Checkbox;
    CheckBox piece2Checkbox;
    CheckBox piece3Checkbox;
    CheckBox piece4Checkbox;
    CheckBox piece5Checkbox;
    TextView typeTitle;
    TextView surfaceTitle;
    TextView surfaceMinMax;
    TextView nbpiecesTitle;
    TextView budgetTitle;
    TextView budgetMinMax;
    ImageView btnDeleteOuCriteria;
    ImageView btnDeleteBudgetCriteria;
    ImageView btnDeleteCriteresAvancesCriteria;
    ImageView btnDeleteAllCriteria;
    ZenlatixRangeBar rangebarSurface;
    ZenlatixRangeBar rangebarBudget;

    void init() {
    }

}
