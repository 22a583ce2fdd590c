package com.zenlatix.ihm.biens;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.zenlatix.R;
import com.zenlatix.widget.LandscapeImageView;
import com.zenlatix.widget.SquareImageView;

public class AssetLightView extends FrameLayout {

    LandscapeImageView imageView;
    TextView tvCpVille;
    TextView tvTypeBien;
    TextView tvPrix;
    TextView tvNbPiece;
    TextView tvSurface;
    TextView tvBandeauExclusivite;
    TextView tvBandeauCoupDeCoeur;
    TextView tvBandeauNouveaute;
    TextView tvBandeauPrestige;
    TextView tvBandeauNeuf;
    TextView tvBandeauVendu;
    ImageButton btnStar;
    FrameLayout whiteFilter;
    ImageView assetWatermark;
    SquareImageView ivMultipleAgence;
    SquareImageView ivLogoAgence;

    public AssetLightView(android.content.Context context) { super(context); }
    public AssetLightView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public AssetLightView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    void displayAsset() {
    }

}
