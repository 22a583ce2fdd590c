/*
 * Binds CriteresFragmentLBP to the criteres_fragment_labonnepierre layout. onCreate registers the
 * fragment with its own notifier, and onCreateView keeps the root view. onViewCreated then fires
 * that notifier, so onViewChanged looks up each widget by id and calls the inherited init(). The
 * root and every bound field hold values only between onCreateView and onDestroyView, which clears
 * them all. FragmentBuilder_ creates instances of this subclass with their arguments.
 */
package com.zenlatix.ihm.criteres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.zenlatix.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CriteresFragmentLBP_
    extends CriteresFragmentLBP
    implements HasViews, OnViewChangedListener
{

    /**
     * Root of the hierarchy that every id lookup searches; it is null before onCreateView and
     * after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this fragment's notifier and returns the previous one, so init_
        // registers with this instance's notifier and the previous one can be restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when no view exists yet or it was destroyed; the cast
        // to T is unchecked.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes precedence, and the layout is inflated only when the parent
        // returns null; attachToRoot is false because the fragment system adds the returned view
        // to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.criteres_fragment_labonnepierre, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the root and each widget lets a destroyed hierarchy be freed while the fragment
        // object lives on, for example on the back stack; the next onViewChanged binds them again.
        contentView_ = null;
        ouButton = null;
        criteresAvancesButton = null;
        rechercherButton = null;
        annulerButton = null;
        apportTitle = null;
        mensualiteTitle = null;
        dureeTitle = null;
        tvApport = null;
        tvMensualite = null;
        tvDuree = null;
        tvIncludeRents = null;
        btnDeleteOuCriteria = null;
        btnDeleteCriteresAvancesCriteria = null;
        btnDeleteAllCriteria = null;
        seekbarApport = null;
        seekbarMensualite = null;
        seekbarDuree = null;
        includeRentsSwitch = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so the fields are still unbound during the parent's
        // onViewCreated and are ready only once init() runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null, and a view of another class throws
        // ClassCastException at the cast.
        ouButton = ((RelativeLayout) hasViews.internalFindViewById(R.id.ouButton));
        criteresAvancesButton = ((RelativeLayout) hasViews.internalFindViewById(R.id.criteresAvancesButton));
        rechercherButton = ((LinearLayout) hasViews.internalFindViewById(R.id.rechercherButton));
        annulerButton = ((LinearLayout) hasViews.internalFindViewById(R.id.annulerButton));
        apportTitle = ((TextView) hasViews.internalFindViewById(R.id.apportTitle));
        mensualiteTitle = ((TextView) hasViews.internalFindViewById(R.id.mensualiteTitle));
        dureeTitle = ((TextView) hasViews.internalFindViewById(R.id.dureeTitle));
        tvApport = ((TextView) hasViews.internalFindViewById(R.id.tvApport));
        tvMensualite = ((TextView) hasViews.internalFindViewById(R.id.tvMensualite));
        tvDuree = ((TextView) hasViews.internalFindViewById(R.id.tvDuree));
        tvIncludeRents = ((TextView) hasViews.internalFindViewById(R.id.tvIncludeRents));
        btnDeleteOuCriteria = ((ImageView) hasViews.internalFindViewById(R.id.btnDeleteOuCriteria));
        btnDeleteCriteresAvancesCriteria = ((ImageView) hasViews.internalFindViewById(R.id.btnDeleteCriteresAvancesCriteria));
        btnDeleteAllCriteria = ((ImageView) hasViews.internalFindViewById(R.id.btnDeleteAllCriteria));
        seekbarApport = ((SeekBar) hasViews.internalFindViewById(R.id.seekbarApport));
        seekbarMensualite = ((SeekBar) hasViews.internalFindViewById(R.id.seekbarMensualite));
        seekbarDuree = ((SeekBar) hasViews.internalFindViewById(R.id.seekbarDuree));
        includeRentsSwitch = ((Switch) hasViews.internalFindViewById(R.id.includeRentsSwitch));
        // Called last, so init() sees every field assigned.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CriteresFragmentLBP>
    {


        @Override
        public CriteresFragmentLBP build() {
            // Instantiates this subclass so the binding above takes place, and passes on the
            // arguments collected by the builder before anything attaches the fragment.
            CriteresFragmentLBP_ fragment_ = new CriteresFragmentLBP_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
