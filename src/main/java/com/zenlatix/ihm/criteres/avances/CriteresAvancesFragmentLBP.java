/*
 * The investment popup's advanced criteria sub-screen. It has price, yield and surface range bars
 * and checkbox groups for types, rooms and sellers, all bound to the criteria by their tags.
 * sousEcran reads the criteria in and writes them back on Valider. The popup uses CLES to show and
 * to clear its advanced criteria.
 */
package com.zenlatix.ihm.criteres.avances;

import android.support.v4.app.Fragment;
import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.ihm.utils.ZenlatixRangeBar;

import org.androidannotations.annotations.*;

import static com.zenlatix.ihm.criteres.CriteresFragment.plage;
import static com.zenlatix.ihm.criteres.CriteresFragment.plier;
import static com.zenlatix.ihm.criteres.CriteresFragment.sousEcran;

/** The investment variant's advanced criteria: price, yield and surface ranges, types, rooms, sellers. */
@EFragment(R.layout.criteres_avances_fragment_labonnepierre)
public class CriteresAvancesFragmentLBP extends Fragment {

    /** The criteria this screen sets, but prixMax: in this variant, the popup's budget. */
    public static final String[] CLES = {"prixMin", "rentabiliteMin", "rentabiliteMax", "surfaceMin", "surfaceMax",
            "type", "pieces", "typeVendeur"};

    @ViewById RelativeLayout headerType, headerNbPieces;
    @ViewById TextView prixTitle, rentabiliteTitle, nbpiecesTitle, prixMinMax, rentabiliteMinMax, surfaceMinMax;
    @ViewById ZenlatixRangeBar rangebarSurface;
    @ViewById GridLayout checkboxesTypes, checkboxesPieces, checkboxesVendeurs;
    @ViewById CheckBox professionnelsCheckbox, particuliersCheckbox, maisonCheckbox, appartementCheckbox,
            terrainCheckbox, garageCheckbox, bureauCheckbox, commerceCheckbox, immeubleCheckbox, entrepotCheckbox,
            residenceServicesCheckbox, residenceEtudianteCheckbox, autreCheckbox, viagerCheckbox, piece1Checkbox,
            piece2Checkbox, piece3Checkbox, piece4Checkbox, piece5Checkbox;
    @ViewById Button validerButton;
    @ViewById(R.id.surface_title) TextView surfaceTitle;
    @ViewById(R.id.rangebar_prix) ZenlatixRangeBar rangebarPrix;
    @ViewById(R.id.rangebar_rentabilite) ZenlatixRangeBar rangebarRentabilite;

    @AfterViews
    void initViews() {
        // Price spans 0–1,000,000 by 10,000, yield 0–15 by 1, and surface 0–500 by 5. The ranges
        // are set before sousEcran places the stored bounds on the bars.
        plage(rangebarPrix, prixMinMax, R.string.criteres_prix_min_max, 1000000);
        plage(rangebarRentabilite, rentabiliteMinMax, R.string.criteres_rentabilite_min_max, 15);
        plage(rangebarSurface, surfaceMinMax, R.string.criteres_surface_min_max, 500);
        plier(headerType, checkboxesTypes);
        plier(headerNbPieces, checkboxesPieces);
        sousEcran(this, validerButton);
    }
}
