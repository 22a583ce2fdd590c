package com.zenlatix.ihm.espaceVendeur.biens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.zenlatix.R;

public class MesBiensContactFragment extends Fragment {

    TextView tvNomConseiller;
    TextView tvEmailConseiller;
    TextView tvPhoneConseiller;
    TextView tvNomAgence;
    TextView tvAdresseAgence;
    TextView tvCodePostalAgence;
    TextView tvVilleAgence;
    TextView tvEmailAgence;
    TextView tvPhoneAgence;
    TextView tvLocaliserAgence;
    ImageView conseillerImageView;
    ImageView emailConseillerImageView;
    ImageView phoneConseillerImageView;
    ImageView emailAgenceImageView;
    ImageView phoneAgenceImageView;
    ImageView localiserAgenceImageView;

    void onEmailConseillerClick() {
    }

    void onPhoneConseillerClick() {
    }

    void onEmailAgenceClick() {
    }

    void onPhoneAgenceClick() {
    }

    void onLocaliserAgenceClick() {
    }

    void initViews() {
    }

}
