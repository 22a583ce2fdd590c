package com.zenlatix.ihm.espaceVendeur.biens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;
import com.zenlatix.R;

public class MesBiensDetailFragment extends Fragment {

    LinearLayout content;
    LinearLayout shortDescriptionLayout;
    TextView tvTypeBien;
    TextView tvNbPieceSurface;
    TextView tvCpVille;
    TextView tvPrix;
    TextView tvHonoraires;
    TextView tvChargeHonoraires;
    TextView tvTypeMandat;
    TextView tvDateMandat;
    NestedScrollView scroll;
    FragmentTabHost tabhost;
    TabWidget tabs;
    FrameLayout mesBiensDescriptionLayout;

    void initViews() {
    }

}
