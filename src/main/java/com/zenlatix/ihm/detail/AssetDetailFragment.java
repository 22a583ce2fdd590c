package com.zenlatix.ihm.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.zenlatix.R;
import com.zenlatix.ihm.agence.AgenceDetailView;
import com.zenlatix.ihm.utils.ExpandableHeightGridView;

public class AssetDetailFragment extends Fragment {

    LinearLayout content;
    LinearLayout tempsTrajetLayout;
    LinearLayout tempsTrajetBox;
    LinearLayout energyPerformanceLayout;
    LinearLayout infosLBPLayout;
    LinearLayout accesCushmanLayout;
    LinearLayout caracteristiquesCushmanLayout;
    LinearLayout agencyRow;
    LinearLayout agencyRow2;
    AgenceDetailView agenceDetailView;
    AgenceDetailView agenceDetailView2;
    ToggleButton consumptionToggleButton;
    ToggleButton emissionToggleButton;
    ImageView consumptionImage;
    ImageView emissionImage;
    TextView usefullInfos;
    TextView tvCpVille;
    TextView tvTypeBien;
    TextView tvPrix;
    TextView tvNbPieceSurface;
    WebView assetDescribe;
    WebView accesContent;
    WebView caracteristiquesContent;
    NestedScrollView scroll;
    TextView dureeInvestissement;
    TextView loyer;
    TextView typeVendeur;
    TextView tvRentabilite;
    Button financerCeBienButton;
    RelativeLayout assetDetailReviewTitleRelativeLayout;
    RelativeLayout assetDetailReviewWritingRelativeLayout;
    RelativeLayout assetDetailReviewImgRelativeLayout;
    ExpandableHeightGridView assetDetailReviewImgGridView;
    RatingBar assetDetailReviewRatingBar;
    TextView assetDetailReviewResumeTitle;
    TextView assetDetailReviewResumeTextView;
    TextView assetDetailReviewPlusTitle;
    TextView assetDetailReviewPlusTextView;
    TextView assetDetailReviewLessTitle;
    TextView assetDetailReviewLessTextView;

    void initViews() {
    }

}
