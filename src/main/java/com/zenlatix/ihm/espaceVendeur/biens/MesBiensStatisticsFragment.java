package com.zenlatix.ihm.espaceVendeur.biens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import com.zenlatix.R;

public class MesBiensStatisticsFragment extends Fragment {

    ListView comptesRendusListView;
    ListView publiciteListView;
    TextView noCompteRenduMessage;
    TextView nbVisites;
    TextView nbAcheteurs;
    TextView nbEmails;
    TextView nbVues;
    TextView nbPresentation;
    TextView nbOffres;
    TextView messageMandatSimple;
    TextView nousContacterButton;
    ProgressBar comptesRendusProgressBar;
    ProgressBar publicitesProgressBar;
    TableLayout statistiquesTableLayout;
    LinearLayout statistiquesLayout;
    LinearLayout comptesRendusLayout;
    LinearLayout historiqueLayout;
    LinearLayout publiciteLayout;
    LinearLayout publiciteTableLayout;
    FrameLayout popupMandatSimple;
    FrameLayout mesBiensHistoryFragment;

    void nousContacterClick(View a0) {
    }

    void initViews() {
    }

}
