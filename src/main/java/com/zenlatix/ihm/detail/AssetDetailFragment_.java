/*
 * Supplies the property-detail fragment with its layout and binds the many views it fills: text
 * fields, WebViews for descriptive HTML, energy toggles and images, agency panels, review widgets
 * and a scroll container. In onCreate, this fragment's notifier is made current while init_
 * registers the fragment with it, and the previous notifier is then restored. onCreateView keeps
 * the parent's view or falls back to the asset-detail layout. onViewCreated fires the notifier, so
 * onViewChanged resolves each id against that view and calls initViews() once every field is set.
 * onDestroyView nulls the view and each field it lists, and builder() creates instances carrying
 * an argument bundle.
 */
package com.zenlatix.ihm.detail;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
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

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssetDetailFragment_
    extends AssetDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Set in onCreateView and cleared in onDestroyView; it is the only view internalFindViewById
     * consults.
     */
    private View contentView_;
    /**
     * Has exactly one listener, this fragment, registered in init_ while the notifier is current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier swap has to precede init_, otherwise the registration would go to
        // whatever notifier happened to be current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The earlier notifier is reinstated so that later registrations elsewhere are unaffected.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // When no view exists, lookups return null, so fields assigned then would be null.
        if (contentView_ == null) {
            return null;
        }
        // The unchecked cast defers any type mismatch to the assignment in onViewChanged, where it
        // surfaces as ClassCastException.
        return ((T)(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent class wins; the asset-detail layout is inflated only when the
        // parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.asset_detail_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs while the widgets, including the three WebViews and the
        // custom agency views, are still referenced. Every reference is then released because the
        // fragment instance can survive without its view.
        super.onDestroyView();
        contentView_ = null;
        content = null;
        tempsTrajetLayout = null;
        tempsTrajetBox = null;
        energyPerformanceLayout = null;
        infosLBPLayout = null;
        accesCushmanLayout = null;
        caracteristiquesCushmanLayout = null;
        agencyRow = null;
        agencyRow2 = null;
        agenceDetailView = null;
        agenceDetailView2 = null;
        consumptionToggleButton = null;
        emissionToggleButton = null;
        consumptionImage = null;
        emissionImage = null;
        usefullInfos = null;
        tvCpVille = null;
        tvTypeBien = null;
        tvPrix = null;
        tvNbPieceSurface = null;
        assetDescribe = null;
        accesContent = null;
        caracteristiquesContent = null;
        scroll = null;
        dureeInvestissement = null;
        loyer = null;
        typeVendeur = null;
        tvRentabilite = null;
        financerCeBienButton = null;
        assetDetailReviewTitleRelativeLayout = null;
        assetDetailReviewWritingRelativeLayout = null;
        assetDetailReviewImgRelativeLayout = null;
        assetDetailReviewImgGridView = null;
        assetDetailReviewRatingBar = null;
        assetDetailReviewResumeTitle = null;
        assetDetailReviewResumeTextView = null;
        assetDetailReviewPlusTitle = null;
        assetDetailReviewPlusTextView = null;
        assetDetailReviewLessTitle = null;
        assetDetailReviewLessTextView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Adds this fragment to the current notifier, which onCreate arranged to be
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated and makes this fragment the source of the lookups
        // in onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates a builder whose build() returns this subclass, so the binding below applies to
     * fragments made this way.
     */
    public static AssetDetailFragment_ .FragmentBuilder_ builder() {
        return new AssetDetailFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each assignment takes the view with the matching id from contentView_. An absent id
        // leaves the field null, and a view of a different class, for example something other than
        // AgenceDetailView or ExpandableHeightGridView at those ids, throws ClassCastException.
        content = ((LinearLayout) hasViews.internalFindViewById(R.id.content));
        tempsTrajetLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.tempsTrajetLayout));
        tempsTrajetBox = ((LinearLayout) hasViews.internalFindViewById(R.id.tempsTrajetBox));
        energyPerformanceLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.energyPerformanceLayout));
        infosLBPLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.infosLBPLayout));
        accesCushmanLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.accesCushmanLayout));
        caracteristiquesCushmanLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.caracteristiquesCushmanLayout));
        agencyRow = ((LinearLayout) hasViews.internalFindViewById(R.id.agencyRow));
        agencyRow2 = ((LinearLayout) hasViews.internalFindViewById(R.id.agencyRow2));
        agenceDetailView = ((AgenceDetailView) hasViews.internalFindViewById(R.id.agenceDetailView));
        agenceDetailView2 = ((AgenceDetailView) hasViews.internalFindViewById(R.id.agenceDetailView2));
        consumptionToggleButton = ((ToggleButton) hasViews.internalFindViewById(R.id.consumptionToggleButton));
        emissionToggleButton = ((ToggleButton) hasViews.internalFindViewById(R.id.emissionToggleButton));
        consumptionImage = ((ImageView) hasViews.internalFindViewById(R.id.consumptionImage));
        emissionImage = ((ImageView) hasViews.internalFindViewById(R.id.emissionImage));
        usefullInfos = ((TextView) hasViews.internalFindViewById(R.id.usefullInfos));
        tvCpVille = ((TextView) hasViews.internalFindViewById(R.id.tvCpVille));
        tvTypeBien = ((TextView) hasViews.internalFindViewById(R.id.tvTypeBien));
        tvPrix = ((TextView) hasViews.internalFindViewById(R.id.tvPrix));
        tvNbPieceSurface = ((TextView) hasViews.internalFindViewById(R.id.tvNbPieceSurface));
        // The description, access and characteristics sections are bound as WebView, so they
        // render content that is loaded as web pages rather than plain text.
        assetDescribe = ((WebView) hasViews.internalFindViewById(R.id.assetDescribe));
        accesContent = ((WebView) hasViews.internalFindViewById(R.id.accesContent));
        caracteristiquesContent = ((WebView) hasViews.internalFindViewById(R.id.caracteristiquesContent));
        // The scroll container is a support-library NestedScrollView, and the cast requires that
        // exact class at this id.
        scroll = ((NestedScrollView) hasViews.internalFindViewById(R.id.scroll));
        dureeInvestissement = ((TextView) hasViews.internalFindViewById(R.id.dureeInvestissement));
        loyer = ((TextView) hasViews.internalFindViewById(R.id.loyer));
        typeVendeur = ((TextView) hasViews.internalFindViewById(R.id.typeVendeur));
        tvRentabilite = ((TextView) hasViews.internalFindViewById(R.id.tvRentabilite));
        financerCeBienButton = ((Button) hasViews.internalFindViewById(R.id.financerCeBienButton));
        // The review section is bound from here on: layout blocks, an image grid, a rating bar and
        // paired title and text views for the summary, the pluses and the minuses.
        assetDetailReviewTitleRelativeLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.assetDetailReviewTitleRelativeLayout));
        assetDetailReviewWritingRelativeLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.assetDetailReviewWritingRelativeLayout));
        assetDetailReviewImgRelativeLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.assetDetailReviewImgRelativeLayout));
        assetDetailReviewImgGridView = ((ExpandableHeightGridView) hasViews.internalFindViewById(R.id.assetDetailReviewImgGridView));
        assetDetailReviewRatingBar = ((RatingBar) hasViews.internalFindViewById(R.id.assetDetailReviewRatingBar));
        assetDetailReviewResumeTitle = ((TextView) hasViews.internalFindViewById(R.id.assetDetailReviewResumeTitle));
        assetDetailReviewResumeTextView = ((TextView) hasViews.internalFindViewById(R.id.assetDetailReviewResumeTextView));
        assetDetailReviewPlusTitle = ((TextView) hasViews.internalFindViewById(R.id.assetDetailReviewPlusTitle));
        assetDetailReviewPlusTextView = ((TextView) hasViews.internalFindViewById(R.id.assetDetailReviewPlusTextView));
        assetDetailReviewLessTitle = ((TextView) hasViews.internalFindViewById(R.id.assetDetailReviewLessTitle));
        assetDetailReviewLessTextView = ((TextView) hasViews.internalFindViewById(R.id.assetDetailReviewLessTextView));
        // initViews() is invoked only after every field above is bound, so it can use any of them
        // without further lookups.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AssetDetailFragment_ .FragmentBuilder_, AssetDetailFragment>
    {


        @Override
        public AssetDetailFragment build() {
            AssetDetailFragment_ fragment_ = new AssetDetailFragment_();
            // The bundle gathered on the builder becomes the fragment's arguments before the
            // fragment is handed out, which lets the platform restore them when it recreates the
            // fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
