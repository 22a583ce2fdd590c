/*
 * Extends MesBiensDetailFragment so that fourteen views of its detail layout are bound to fields,
 * using the same notifier cycle as the other fragments in this package. onCreate registers this
 * fragment on its private OnViewChangedNotifier, and onViewCreated fires it. The callback
 * onViewChanged then assigns the fields and calls initViews, without attaching any click handlers.
 * onDestroyView releases the root and all bound views, and builder() creates instances with their
 * arguments set.
 */
package com.zenlatix.ihm.espaceVendeur.biens;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import com.zenlatix.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MesBiensDetailFragment_
    extends MesBiensDetailFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current only while init_ and super.onCreate run, then
        // restores whatever was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever contentView_ is null, that is, before onCreateView and after
        // onDestroyView.
        return (T)((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback used when the superclass supplies no view. It is not attached, because the
            // fragment manager adds it to container.
            contentView_ = inflater.inflate(R.layout.espace_vendeur_mes_biens_detail_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound field is nulled, tabhost and tabs included, so none of them outlives the
        // destroyed view.
        contentView_ = null;
        content = null;
        shortDescriptionLayout = null;
        tvTypeBien = null;
        tvNbPieceSurface = null;
        tvCpVille = null;
        tvPrix = null;
        tvHonoraires = null;
        tvChargeHonoraires = null;
        tvTypeMandat = null;
        tvDateMandat = null;
        scroll = null;
        tabhost = null;
        tabs = null;
        mesBiensDescriptionLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        content = ((LinearLayout) hasViews.internalFindViewById(R.id.content));
        shortDescriptionLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.shortDescriptionLayout));
        tvTypeBien = ((TextView) hasViews.internalFindViewById(R.id.tvTypeBien));
        tvNbPieceSurface = ((TextView) hasViews.internalFindViewById(R.id.tvNbPieceSurface));
        tvCpVille = ((TextView) hasViews.internalFindViewById(R.id.tvCpVille));
        tvPrix = ((TextView) hasViews.internalFindViewById(R.id.tvPrix));
        tvHonoraires = ((TextView) hasViews.internalFindViewById(R.id.tvHonoraires));
        tvChargeHonoraires = ((TextView) hasViews.internalFindViewById(R.id.tvChargeHonoraires));
        tvTypeMandat = ((TextView) hasViews.internalFindViewById(R.id.tvTypeMandat));
        tvDateMandat = ((TextView) hasViews.internalFindViewById(R.id.tvDateMandat));
        scroll = ((NestedScrollView) hasViews.internalFindViewById(R.id.scroll));
        // The tab host and tab widget are found under the framework ids android.R.id.tabhost and
        // android.R.id.tabs, which FragmentTabHost expects, rather than under app ids.
        tabhost = ((FragmentTabHost) hasViews.internalFindViewById(android.R.id.tabhost));
        tabs = ((TabWidget) hasViews.internalFindViewById(android.R.id.tabs));
        mesBiensDescriptionLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.mesBiensDescriptionLayout));
        // Runs only after all fourteen fields are assigned, so initViews can use any of them. A
        // field whose id is missing from the layout is null here.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MesBiensDetailFragment>
    {


        @Override
        public MesBiensDetailFragment build() {
            // Returns the subclass, so the lifecycle overrides above apply to fragments built this
            // way.
            MesBiensDetailFragment_ fragment_ = new MesBiensDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
