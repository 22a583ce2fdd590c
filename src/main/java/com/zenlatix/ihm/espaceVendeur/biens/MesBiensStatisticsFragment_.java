/*
 * Extends MesBiensStatisticsFragment so that twenty-one views of its statistics layout are bound
 * to fields and one click handler is attached. onCreate registers this fragment on its private
 * OnViewChangedNotifier, and onCreateView keeps the root in contentView_. onViewCreated fires the
 * notifier, and its callback onViewChanged looks up each field through internalFindViewById,
 * attaches the handler and then calls initViews. onDestroyView clears the root and all twenty-one
 * fields, and builder() returns a builder that creates instances with their arguments set.
 */
package com.zenlatix.ihm.espaceVendeur.biens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zenlatix.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MesBiensStatisticsFragment_
    extends MesBiensStatisticsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Private notifier, so notifications from onViewCreated reach only the listener registered in
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current, so it is swapped in first. The previous
        // one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null-guarded on contentView_, so lookups before onCreateView or after onDestroyView
        // return null.
        return (T)((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only if the superclass returned no view, and not attached because the
            // fragment manager adds it to container.
            contentView_ = inflater.inflate(R.layout.espace_vendeur_mes_biens_statistics_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        comptesRendusListView = null;
        publiciteListView = null;
        noCompteRenduMessage = null;
        nbVisites = null;
        nbAcheteurs = null;
        nbEmails = null;
        nbVues = null;
        nbPresentation = null;
        nbOffres = null;
        messageMandatSimple = null;
        nousContacterButton = null;
        comptesRendusProgressBar = null;
        publicitesProgressBar = null;
        statistiquesTableLayout = null;
        statistiquesLayout = null;
        comptesRendusLayout = null;
        historiqueLayout = null;
        publiciteLayout = null;
        publiciteTableLayout = null;
        popupMandatSimple = null;
        // mesBiensHistoryFragment holds a FrameLayout, not a fragment, so clearing it drops only
        // the container view.
        mesBiensHistoryFragment = null;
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
        comptesRendusListView = ((ListView) hasViews.internalFindViewById(R.id.comptesRendusListView));
        publiciteListView = ((ListView) hasViews.internalFindViewById(R.id.publiciteListView));
        noCompteRenduMessage = ((TextView) hasViews.internalFindViewById(R.id.noCompteRenduMessage));
        nbVisites = ((TextView) hasViews.internalFindViewById(R.id.nbVisites));
        nbAcheteurs = ((TextView) hasViews.internalFindViewById(R.id.nbAcheteurs));
        nbEmails = ((TextView) hasViews.internalFindViewById(R.id.nbEmails));
        nbVues = ((TextView) hasViews.internalFindViewById(R.id.nbVues));
        nbPresentation = ((TextView) hasViews.internalFindViewById(R.id.nbPresentation));
        nbOffres = ((TextView) hasViews.internalFindViewById(R.id.nbOffres));
        messageMandatSimple = ((TextView) hasViews.internalFindViewById(R.id.messageMandatSimple));
        // Typed as TextView, so the view under this id must be a TextView or a subclass such as
        // android.widget.Button. Anything else makes the cast fail.
        nousContacterButton = ((TextView) hasViews.internalFindViewById(R.id.nousContacterButton));
        comptesRendusProgressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.comptesRendusProgressBar));
        publicitesProgressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.publicitesProgressBar));
        statistiquesTableLayout = ((TableLayout) hasViews.internalFindViewById(R.id.statistiquesTableLayout));
        statistiquesLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.statistiquesLayout));
        comptesRendusLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.comptesRendusLayout));
        historiqueLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.historiqueLayout));
        publiciteLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.publiciteLayout));
        // Cast to LinearLayout. A TableLayout in the layout would also pass, because TableLayout
        // extends LinearLayout.
        publiciteTableLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.publiciteTableLayout));
        popupMandatSimple = ((FrameLayout) hasViews.internalFindViewById(R.id.popupMandatSimple));
        // Only the view slot is looked up here, as a FrameLayout.
        mesBiensHistoryFragment = ((FrameLayout) hasViews.internalFindViewById(R.id.mesBiensHistoryFragment));
        {
            View view = hasViews.internalFindViewById(R.id.nousContacterButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // This handler passes the clicked view on to nousContacterClick, while the
                        // handlers in the other fragments call their methods with no argument.
                        nousContacterClick(view);
                    }

                }
                );
            }
        }
        // Called after all fields and the click handler are set, so initViews can rely on them.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MesBiensStatisticsFragment>
    {


        @Override
        public MesBiensStatisticsFragment build() {
            // Builds the subclass and sets the builder's args bundle as its arguments, so the
            // binding in this class is active.
            MesBiensStatisticsFragment_ fragment_ = new MesBiensStatisticsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
