/*
 * A custom list-item view for an asset that inflates its own layout and binds its children. Each
 * constructor calls init_, which registers the view as a listener on its private notifier.
 * onFinishInflate adds bien_list_item into this view once, and the notification makes
 * onViewChanged bind the seventeen children and call displayAsset. The static build methods call
 * onFinishInflate themselves, so views created in code go through the same path as views inflated
 * from XML.
 */
package com.zenlatix.ihm.biens;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlatix.R;
import com.zenlatix.widget.LandscapeImageView;
import com.zenlatix.widget.SquareImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssetLightView_ extends AssetLightView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice, for example when onFinishInflate is called by
     * build and then again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AssetLightView_(Context context) {
        super(context);
        init_();
    }

    public AssetLightView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AssetLightView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static AssetLightView build(Context context) {
        AssetLightView_ instance = new AssetLightView_(context);
        // A view built in code does not get onFinishInflate from a layout inflater, so it is
        // called here to inflate and bind.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; later calls just reach the superclass method.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bien_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in and then restored right away, so
        // registerOnViewChangedListener attaches this view to onViewChangedNotifier_ and leaves
        // the shared static notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // There is no null guard because the view searches its own hierarchy, which holds the
        // layout after onFinishInflate.
        return ((T) findViewById(id));
    }

    public static AssetLightView build(Context context, AttributeSet attrs) {
        AssetLightView_ instance = new AssetLightView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AssetLightView build(Context context, AttributeSet attrs, int defStyleAttr) {
        AssetLightView_ instance = new AssetLightView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = ((LandscapeImageView) hasViews.internalFindViewById(R.id.imageView));
        tvCpVille = ((TextView) hasViews.internalFindViewById(R.id.tvCpVille));
        tvTypeBien = ((TextView) hasViews.internalFindViewById(R.id.tvTypeBien));
        tvPrix = ((TextView) hasViews.internalFindViewById(R.id.tvPrix));
        tvNbPiece = ((TextView) hasViews.internalFindViewById(R.id.tvNbPiece));
        tvSurface = ((TextView) hasViews.internalFindViewById(R.id.tvSurface));
        tvBandeauExclusivite = ((TextView) hasViews.internalFindViewById(R.id.tvBandeauExclusivite));
        tvBandeauCoupDeCoeur = ((TextView) hasViews.internalFindViewById(R.id.tvBandeauCoupDeCoeur));
        tvBandeauNouveaute = ((TextView) hasViews.internalFindViewById(R.id.tvBandeauNouveaute));
        tvBandeauPrestige = ((TextView) hasViews.internalFindViewById(R.id.tvBandeauPrestige));
        tvBandeauNeuf = ((TextView) hasViews.internalFindViewById(R.id.tvBandeauNeuf));
        tvBandeauVendu = ((TextView) hasViews.internalFindViewById(R.id.tvBandeauVendu));
        btnStar = ((ImageButton) hasViews.internalFindViewById(R.id.btnStar));
        whiteFilter = ((FrameLayout) hasViews.internalFindViewById(R.id.whiteFilter));
        assetWatermark = ((ImageView) hasViews.internalFindViewById(R.id.assetWatermark));
        ivMultipleAgence = ((SquareImageView) hasViews.internalFindViewById(R.id.ivMultipleAgence));
        ivLogoAgence = ((SquareImageView) hasViews.internalFindViewById(R.id.ivLogoAgence));
        // displayAsset runs only after every child field has been assigned from the inflated
        // layout.
        displayAsset();
    }

}
