package com.zenlatix.ihm.agence;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import com.zenlatix.R;

public class ListeAgenceFragment extends Fragment {

    ListView agenceListView;
    LinearLayout indexLayout;
    LinearLayout layoutChargement;
    LinearLayout infoLayout;
    LinearLayout searchLayout;
    ProgressBar progressBar;
    EditText searchEditText;
    String idAgency;

    void init() {
    }

    void searchAgencyByNameOrCity() {
    }

    void setSearch() {
    }

}
