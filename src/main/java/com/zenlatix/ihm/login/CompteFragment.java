package com.zenlatix.ihm.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.zenlatix.R;

public class CompteFragment extends Fragment {

    LinearLayout formulaireCompte;
    LinearLayout adresseLayout;
    RelativeLayout agenceSpinnerLayout;
    EditText nomEditText;
    EditText prenomEditText;
    EditText emailEditText;
    EditText telephoneEditText;
    EditText mdpEditText;
    EditText mdpConfirmationEditText;
    EditText adresseEditText;
    EditText codePostalEditText;
    EditText villeEditText;
    Spinner civiliteSpinner;
    Spinner paysSpinner;
    Spinner agenceSpinner;
    TextView loginText;
    Button enregistrerButton;
    CheckBox autorisationCheckbox;
    ProgressBar paysProgressBar;
    ProgressBar agenceProgressBar;

    void initViews() {
    }

    void enregistrerButton() {
    }

}
