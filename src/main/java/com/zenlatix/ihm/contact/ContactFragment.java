package com.zenlatix.ihm.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import com.zenlatix.R;

public class ContactFragment extends Fragment {

    Spinner spinnerCivilite;
    EditText etNom;
    EditText etPrenom;
    EditText etTelephone;
    EditText etEmail;
    EditText etCodePostal;
    EditText etMessage;
    TextInputLayout tilCivilite;
    TextInputLayout tilNom;
    TextInputLayout tilPrenom;
    TextInputLayout tilTelephone;
    TextInputLayout tilEmail;
    TextInputLayout tilCodePostal;
    CheckBox cbEmailPartenaire;
    CheckBox cbEmailCopy;
    ProgressBar progressBar;
    ScrollView form;
    MenuItem send;
    String assetDesc;
    ContextContact contextContact;
    String mailTo;
    Integer assetId;
    String agencyId;

    void initViews() {
    }

    void sendSelected() {
    }

    public enum ContextContact { GENERAL, BIEN, AGENCE, VENDEUR, CLIENT, FINANCEMENT }

}
