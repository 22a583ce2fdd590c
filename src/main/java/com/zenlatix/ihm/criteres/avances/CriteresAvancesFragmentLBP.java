package com.zenlatix.ihm.criteres.avances;

import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlatix.R;
import com.zenlatix.ihm.criteres.CriteresActivity;
import com.zenlatix.ihm.utils.ZenlatixRangeBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import static com.zenlatix.ihm.criteres.CriteresFragment.bind;
import static com.zenlatix.ihm.criteres.CriteresFragment.plage;
import static com.zenlatix.ihm.criteres.CriteresFragment.plier;

/** The investment variant's advanced criteria: price, yield and surface ranges, types, rooms, sellers. */
@EFragment(R.layout.criteres_avances_fragment_labonnepierre)
public class CriteresAvancesFragmentLBP extends Fragment {

    /** The criteria this screen sets, but prixMax: in this variant, the popup's budget. */
    public static final String[] CLES = {"prixMin", "rentabiliteMin", "rentabiliteMax", "surfaceMin", "surfaceMax",
            "type", "pieces", "typeVendeur"};

    @ViewById RelativeLayout headerType;
    @ViewById RelativeLayout headerNbPieces;
    @ViewById TextView prixTitle;
    @ViewById TextView rentabiliteTitle;
    @ViewById(R.id.surface_title) TextView surfaceTitle;
    @ViewById TextView nbpiecesTitle;
    @ViewById TextView prixMinMax;
    @ViewById TextView rentabiliteMinMax;
    @ViewById TextView surfaceMinMax;
    @ViewById(R.id.rangebar_prix) ZenlatixRangeBar rangebarPrix;
    @ViewById(R.id.rangebar_rentabilite) ZenlatixRangeBar rangebarRentabilite;
    @ViewById ZenlatixRangeBar rangebarSurface;
    @ViewById GridLayout checkboxesTypes;
    @ViewById GridLayout checkboxesPieces;
    @ViewById GridLayout checkboxesVendeurs;
    @ViewById CheckBox professionnelsCheckbox;
    @ViewById CheckBox particuliersCheckbox;
    @ViewById CheckBox maisonCheckbox;
    @ViewById CheckBox appartementCheckbox;
    @ViewById CheckBox terrainCheckbox;
    @ViewById CheckBox garageCheckbox;
    @ViewById CheckBox bureauCheckbox;
    @ViewById CheckBox commerceCheckbox;
    @ViewById CheckBox immeubleCheckbox;
    @ViewById CheckBox entrepotCheckbox;
    @ViewById CheckBox residenceServicesCheckbox;
    @ViewById CheckBox residenceEtudianteCheckbox;
    @ViewById CheckBox autreCheckbox;
    @ViewById CheckBox viagerCheckbox;
    @ViewById CheckBox piece1Checkbox;
    @ViewById CheckBox piece2Checkbox;
    @ViewById CheckBox piece3Checkbox;
    @ViewById CheckBox piece4Checkbox;
    @ViewById CheckBox piece5Checkbox;
    @ViewById Button validerButton;

    @AfterViews
    void initViews() {
        plage(rangebarPrix, prixMinMax, R.string.criteres_prix_min_max, 1000000);
        plage(rangebarRentabilite, rentabiliteMinMax, R.string.criteres_rentabilite_min_max, 15);
        plage(rangebarSurface, surfaceMinMax, R.string.criteres_surface_min_max, 500);
        headerType.setOnClickListener(v -> plier(checkboxesTypes));
        headerNbPieces.setOnClickListener(v -> plier(checkboxesPieces));
        validerButton.setOnClickListener(v -> {
            bind(getView(), true);
            CriteresActivity.valider(this);
        });
        bind(getView(), false);
    }
}
