package com.zenlatix.ihm.criteres.avances;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import com.zenlatix.R;
import com.zenlatix.data.Criteres;
import com.zenlatix.ihm.criteres.CriteresActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Advanced criteria: amenities, orientation, bedrooms. */
@EFragment(R.layout.criteres_avances_fragment)
public class CriteresAvancesFragment extends Fragment {

    static final String[] ORIENTATIONS = {"nord", "est", "sud", "ouest"};
    static final String[] CHAMBRES = {"1", "2", "3", "4", "5+"};

    @ViewById
    RelativeLayout headerCommodites;
    @ViewById
    RelativeLayout headerOrientation;
    @ViewById
    RelativeLayout headerNbchambres;
    @ViewById
    GridLayout checkboxesCommodites;
    @ViewById
    GridLayout checkboxesOrientation;
    @ViewById
    GridLayout checkboxesNbchambres;
    @ViewById
    CheckBox poolCheckbox;
    @ViewById
    CheckBox fireplaceCheckbox;
    @ViewById
    CheckBox terraceCheckbox;
    @ViewById
    CheckBox balconyCheckbox;
    @ViewById
    CheckBox groundCheckbox;
    @ViewById
    CheckBox liftCheckbox;
    @ViewById
    CheckBox parkingCheckbox;
    @ViewById
    CheckBox lastfloorCheckbox;
    @ViewById
    CheckBox cellarCheckbox;
    @ViewById
    CheckBox boxCheckbox;
    @ViewById
    CheckBox gardenCheckbox;
    @ViewById
    CheckBox alarmCheckbox;
    @ViewById
    CheckBox intercomCheckbox;
    @ViewById
    CheckBox digicodeCheckbox;
    @ViewById
    CheckBox orientationNorthCheckbox;
    @ViewById
    CheckBox orientationEastCheckbox;
    @ViewById
    CheckBox orientationSouthCheckbox;
    @ViewById
    CheckBox orientationWestCheckbox;
    @ViewById
    CheckBox sleepingRoom1Checkbox;
    @ViewById
    CheckBox sleepingRoom2Checkbox;
    @ViewById
    CheckBox sleepingRoom3Checkbox;
    @ViewById
    CheckBox sleepingRoom4Checkbox;
    @ViewById
    CheckBox sleepingRoom5Checkbox;
    @ViewById
    Button validerButton;

    /** In the order of Criteres.AVANCES. */
    CheckBox[] commodites;
    CheckBox[] orientations;
    CheckBox[] chambres;

    @AfterViews
    void initViews() {
        commodites = new CheckBox[]{poolCheckbox, fireplaceCheckbox, terraceCheckbox, balconyCheckbox, groundCheckbox,
                liftCheckbox, parkingCheckbox, lastfloorCheckbox, cellarCheckbox, boxCheckbox, gardenCheckbox,
                alarmCheckbox, intercomCheckbox, digicodeCheckbox};
        orientations = new CheckBox[]{orientationNorthCheckbox, orientationEastCheckbox, orientationSouthCheckbox,
                orientationWestCheckbox};
        chambres = new CheckBox[]{sleepingRoom1Checkbox, sleepingRoom2Checkbox, sleepingRoom3Checkbox,
                sleepingRoom4Checkbox, sleepingRoom5Checkbox};
        for (int i = 0; i < commodites.length; i++) {
            commodites[i].setChecked(Criteres.has(Criteres.AVANCES[i]));
        }
        check(orientations, ORIENTATIONS, "orientation");
        check(chambres, CHAMBRES, "chambres");
        fold(headerCommodites, checkboxesCommodites);
        fold(headerOrientation, checkboxesOrientation);
        fold(headerNbchambres, checkboxesNbchambres);
        validerButton.setOnClickListener(v -> valider());
    }

    static void check(CheckBox[] boxes, String[] values, String key) {
        String value = Criteres.params.get(key);
        List<String> set = Arrays.asList(value == null ? new String[0] : value.split(","));
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setChecked(set.contains(values[i]));
        }
    }

    static String list(CheckBox[] boxes, String[] values) {
        List<String> set = new ArrayList<>();
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i].isChecked()) {
                set.add(values[i]);
            }
        }
        return TextUtils.join(",", set);
    }

    static void fold(View header, View section) {
        header.setOnClickListener(v -> section.setVisibility(section.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    void valider() {
        Criteres.clear(Criteres.AVANCES);
        for (int i = 0; i < commodites.length; i++) {
            if (commodites[i].isChecked()) {
                Criteres.set(Criteres.AVANCES[i], "true");
            }
        }
        Criteres.set("orientation", list(orientations, ORIENTATIONS));
        Criteres.set("chambres", list(chambres, CHAMBRES));
        CriteresActivity.valider(this);
    }
}
