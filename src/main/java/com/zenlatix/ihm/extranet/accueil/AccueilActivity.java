package com.zenlatix.ihm.extranet.accueil;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.zenlatix.R;

public class AccueilActivity extends AppCompatActivity {

    Toolbar toolbar;
    DrawerLayout drawer;
    NavigationView navViewExtranet;
    NavigationView navViewInternalExtranet;
    NavigationView navViewLogoutExtranet;
    LinearLayout menuCellAgence;
    LinearLayout menuCellComptes;
    LinearLayout menuCellDocuments;
    LinearLayout menuCellDemandes;
    LinearLayout completeMenuLayout;
    LinearLayout incompleteMenuLayout;
    LinearLayout menuCellAgence2;
    LinearLayout menuCellComptes2;
    LinearLayout menuCellDocuments2;
    LinearLayout menuCellDemandes2;
    LinearLayout infosLayout;
    LinearLayout actualitesLayout;
    TextView clientName;
    TextView allInfos;
    TextView allNews;
    TextView noInformationMessage;
    TextView noActualiteMessage;
    ListView actualitesListView;
    ListView infosListView;
    ProgressBar progressBarInfos;
    ProgressBar progressBarActualites;
    View separatorComptes;
    View separatorDocuments;
    View separatorDemandes;
    MenuItem switchRole;

    void initViews() {
    }

    void showInformations() {
    }

    void showActualites() {
    }

    void showAgence() {
    }

    void showComptes() {
    }

    void showDossiers() {
    }

    void showDemandes() {
    }

    void switchRole() {
    }

}
