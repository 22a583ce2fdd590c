package com.zenlatix.ihm.espaceVendeur.biens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.zenlatix.R;

public class MesBiensSansMandatFragment extends Fragment {

    Spinner agenceSpinner;
    ProgressBar agenceProgressBar;
    ProgressBar agenceCoordonneesProgressBar;
    LinearLayout agenceCoordonneesLayout;
    LinearLayout agencyContactLayout;
    TextView tvAgencyName;
    TextView tvAgencyAddress;
    TextView tvAgencyPostalCode;
    TextView tvAgencyCity;
    ImageView agencyContactImageView;
    ImageView noAssetImageView;

    void onAgencyContactClick() {
    }

    void initViews() {
    }

}
