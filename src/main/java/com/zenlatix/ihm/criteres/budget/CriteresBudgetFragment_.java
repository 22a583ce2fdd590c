/*
 * Attaches the budget-criteria screen to its content view and binds that screen's widgets to
 * fields of the parent class. onCreate makes this instance's notifier the current one for the time
 * it takes init_ to register the fragment as a listener. onCreateView keeps the view the parent
 * returns, or inflates the mensualité layout when the parent returns null. onViewCreated then
 * fires the notifier, so onViewChanged looks up each widget by id and finally calls init().
 * Instances come from builder(), which attaches the argument bundle, and onDestroyView clears the
 * view and each bound widget field.
 */
package com.zenlatix.ihm.criteres.budget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenlatix.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CriteresBudgetFragment_
    extends CriteresBudgetFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view produced by onCreateView. It is null before the view exists and after
     * onDestroyView, which is why lookups made outside that window return null.
     */
    private View contentView_;
    /**
     * Notifier owned by this fragment; the only listener it receives is the fragment itself, added
     * during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs a static "current" notifier and hands back the old one. The
        // swap has to come before init_ so that the registration lands on this fragment's notifier
        // and not on one installed by another component.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the previous notifier back so that registrations made elsewhere after this point
        // are not captured here.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no content view yet, or after teardown, lookups give null instead of throwing, so
        // the bound fields would simply be null.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked: a widget of the wrong type fails with ClassCastException at the
        // assignment in onViewChanged, not here.
        return ((T)(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent class takes precedence; the layout below is only used as
        // a fallback.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.criteres_budget_from_mensualite_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first, while the widgets are still reachable. The references are
        // dropped afterwards because the fragment object can outlive its view hierarchy.
        super.onDestroyView();
        contentView_ = null;
        etudierFinancement = null;
        infoButtonPrice = null;
        infoButtonApport = null;
        infoButtonVariable = null;
        infoButtonDuree = null;
        infoButtonTaux = null;
        infoButtonResultat = null;
        etudierFinancementButton = null;
        validerButton = null;
        spMensualiteDuree = null;
        etMensualiteApport = null;
        etMensualiteMensualite = null;
        etMensualiteTaux = null;
        tvMensualitePrice = null;
        tvVariableTitre = null;
        tvResultatTitre = null;
        tvResultat = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification runs after the parent's onViewCreated and passes this fragment as the
        // HasViews source, so every lookup goes through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CriteresBudgetFragment_ .FragmentBuilder_ builder() {
        return new CriteresBudgetFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field receives the view with that id under contentView_, or null if the layout has
        // none.
        etudierFinancement = ((LinearLayout) hasViews.internalFindViewById(R.id.etudierFinancement));
        infoButtonPrice = ((ImageButton) hasViews.internalFindViewById(R.id.infoButtonPrice));
        infoButtonApport = ((ImageButton) hasViews.internalFindViewById(R.id.infoButtonApport));
        infoButtonVariable = ((ImageButton) hasViews.internalFindViewById(R.id.infoButtonVariable));
        infoButtonDuree = ((ImageButton) hasViews.internalFindViewById(R.id.infoButtonDuree));
        infoButtonTaux = ((ImageButton) hasViews.internalFindViewById(R.id.infoButtonTaux));
        infoButtonResultat = ((ImageButton) hasViews.internalFindViewById(R.id.infoButtonResultat));
        etudierFinancementButton = ((ImageView) hasViews.internalFindViewById(R.id.etudierFinancementButton));
        validerButton = ((Button) hasViews.internalFindViewById(R.id.validerButton));
        spMensualiteDuree = ((Spinner) hasViews.internalFindViewById(R.id.spMensualiteDuree));
        etMensualiteApport = ((EditText) hasViews.internalFindViewById(R.id.etMensualiteApport));
        etMensualiteMensualite = ((EditText) hasViews.internalFindViewById(R.id.etMensualiteMensualite));
        etMensualiteTaux = ((EditText) hasViews.internalFindViewById(R.id.etMensualiteTaux));
        tvMensualitePrice = ((TextView) hasViews.internalFindViewById(R.id.tvMensualitePrice));
        tvVariableTitre = ((TextView) hasViews.internalFindViewById(R.id.tvVariableTitre));
        tvResultatTitre = ((TextView) hasViews.internalFindViewById(R.id.tvResultatTitre));
        tvResultat = ((TextView) hasViews.internalFindViewById(R.id.tvResultat));
        // init() runs only after all the fields above are assigned, so it may rely on any of them.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CriteresBudgetFragment_ .FragmentBuilder_, CriteresBudgetFragment>
    {


        @Override
        public CriteresBudgetFragment build() {
            CriteresBudgetFragment_ fragment_ = new CriteresBudgetFragment_();
            // args is the bundle collected by FragmentBuilder. Setting it before the fragment is
            // added lets the platform recreate the fragment with the same arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
