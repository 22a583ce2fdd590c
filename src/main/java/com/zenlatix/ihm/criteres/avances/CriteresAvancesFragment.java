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
import com.zenlatix.R;

public class CriteresAvancesFragment extends Fragment {

    RelativeLayout headerCommodites;
    RelativeLayout headerOrientation;
    RelativeLayout headerNbchambres;
    GridLayout checkboxesCommodites;
    GridLayout checkboxesOrientation;
    GridLayout checkboxesNbchambres;
    CheckBox poolCheckbox;
    CheckBox fireplaceCheckbox;
    CheckBox terraceCheckbox;
    CheckBox balconyCheckbox;
    CheckBox groundCheckbox;
    CheckBox liftCheckbox;
    CheckBox parkingCheckbox;
    CheckBox lastfloorCheckbox;
    CheckBox cellarCheckbox;
    CheckBox boxCheckbox;
    CheckBox gardenCheckbox;
    CheckBox alarmCheckbox;
    CheckBox intercomCheckbox;
    CheckBox digicodeCheckbox;
    CheckBox orientationNorthCheckbox;
    CheckBox orientationEastCheckbox;
    CheckBox orientationSouthCheckbox;
    CheckBox orientationWestCheckbox;
    CheckBox sleepingRoom1Checkbox;
    CheckBox sleepingRoom2Checkbox;
    CheckBox sleepingRoom3Checkbox;
    CheckBox sleepingRoom4Checkbox;
    CheckBox sleepingRoom5Checkbox;
    Button validerButton;

    void initViews() {
    }

}
