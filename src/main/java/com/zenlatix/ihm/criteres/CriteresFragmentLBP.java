package com.zenlatix.ihm.criteres;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import com.zenlatix.R;

public class CriteresFragmentLBP extends Fragment {

    RelativeLayout ouButton;
    RelativeLayout criteresAvancesButton;
    LinearLayout rechercherButton;
    LinearLayout annulerButton;
    TextView apportTitle;
    TextView mensualiteTitle;
    TextView dureeTitle;
    TextView tvApport;
    TextView tvMensualite;
    TextView tvDuree;
    TextView tvIncludeRents;
    ImageView btnDeleteOuCriteria;
    ImageView btnDeleteCriteresAvancesCriteria;
    ImageView btnDeleteAllCriteria;
    SeekBar seekbarApport;
    SeekBar seekbarMensualite;
    SeekBar seekbarDuree;
    Switch includeRentsSwitch;

    void init() {
    }

}
