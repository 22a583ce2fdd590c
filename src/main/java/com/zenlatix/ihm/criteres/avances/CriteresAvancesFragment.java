/*
 * The advanced criteria sub-screen: three foldable groups of checkboxes whose tags carry the
 * criteria keys and codes. sousEcran fills them from the current criteria, and on Valider writes
 * them back and ends CriteresActivity with RESULT_OK.
 */
package com.zenlatix.ihm.criteres.avances;

import android.support.v4.app.Fragment;
import android.widget.*;

import com.zenlatix.R;

import org.androidannotations.annotations.*;

import static com.zenlatix.ihm.criteres.CriteresFragment.plier;
import static com.zenlatix.ihm.criteres.CriteresFragment.sousEcran;

/** Advanced criteria: amenities, orientation, bedrooms (the boxes carry their criteria as tags). */
@EFragment(R.layout.criteres_avances_fragment)
public class CriteresAvancesFragment extends Fragment {

    @ViewById RelativeLayout headerCommodites, headerOrientation, headerNbchambres;
    @ViewById GridLayout checkboxesCommodites, checkboxesOrientation, checkboxesNbchambres;
    @ViewById CheckBox poolCheckbox, fireplaceCheckbox, terraceCheckbox, balconyCheckbox, groundCheckbox, liftCheckbox,
            parkingCheckbox, lastfloorCheckbox, cellarCheckbox, boxCheckbox, gardenCheckbox, alarmCheckbox,
            intercomCheckbox, digicodeCheckbox, orientationNorthCheckbox, orientationEastCheckbox,
            orientationSouthCheckbox, orientationWestCheckbox, sleepingRoom1Checkbox, sleepingRoom2Checkbox,
            sleepingRoom3Checkbox, sleepingRoom4Checkbox, sleepingRoom5Checkbox;
    @ViewById Button validerButton;

    @AfterViews
    void initViews() {
        plier(headerCommodites, checkboxesCommodites);
        plier(headerOrientation, checkboxesOrientation);
        plier(headerNbchambres, checkboxesNbchambres);
        // bind reaches every box whether or not its section is folded.
        sousEcran(this, validerButton);
    }
}
