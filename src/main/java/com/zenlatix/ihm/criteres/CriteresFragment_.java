/*
 * Binds CriteresFragment to the criteres_fragment layout: headers, section layouts, buy and rent
 * toggles, type and room-count checkboxes, titles, delete icons and two range bars. In onCreate
 * the fragment registers as a listener on its own notifier. onCreateView stores the root view, and
 * onViewCreated triggers that notifier, so onViewChanged resolves every widget through
 * internalFindViewById and then calls the inherited init(). Those fields, together with the root,
 * are shared state valid only between view creation and onDestroyView, which resets them to null.
 * The nested builder yields a ready instance of this subclass carrying its arguments.
 */
package com.zenlatix.ihm.criteres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenlatix.R;
import com.zenlatix.ihm.utils.ZenlatixRangeBar;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CriteresFragment_
    extends CriteresFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Single source for widget lookups; null outside the window between onCreateView and
     * onDestroyView.
     */
    private View contentView_;
    /**
     * Owned by this instance, and it notifies only the listeners registered while it was the
     * current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: swap in this notifier, register through init_, run the parent's
        // onCreate, then restore the previous notifier. If init_ ran after the restore, the
        // fragment would register with whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Guards lookups made without a view, which return null rather than failing inside
        // findViewById.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view. Only when it returns null is criteres_fragment
        // inflated, without attaching it, since the returned view is attached to the container by
        // the fragment system.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.criteres_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and every bound widget so the fragment keeps no reference to a view
        // hierarchy that has been torn down. A widget added to onViewChanged needs a matching
        // reset here.
        contentView_ = null;
        headerType = null;
        headerSurface = null;
        headerNbPieces = null;
        ouButton = null;
        budgetButton = null;
        criteresAvancesButton = null;
        type_layout = null;
        budget_layout = null;
        surface_layout = null;
        nbpieces_layout = null;
        uniquement_layout = null;
        rechercherButton = null;
        annulerButton = null;
        location_layout = null;
        acheterToggle = null;
        louerToggle = null;
        checkboxesTypes = null;
        checkboxesPieces = null;
        maisonCheckbox = null;
        garageCheckbox = null;
        bureauCheckbox = null;
        appartementCheckbox = null;
        terrainCheckbox = null;
        commerceCheckbox = null;
        immeubleCheckbox = null;
        exclusifCheckbox = null;
        neufCheckbox = null;
        prestigeCheckbox = null;
        entrepotCheckbox = null;
        piece1Checkbox = null;
        piece2Checkbox = null;
        piece3Checkbox = null;
        piece4Checkbox = null;
        piece5Checkbox = null;
        typeTitle = null;
        surfaceTitle = null;
        surfaceMinMax = null;
        nbpiecesTitle = null;
        budgetTitle = null;
        budgetMinMax = null;
        btnDeleteOuCriteria = null;
        btnDeleteBudgetCriteria = null;
        btnDeleteCriteresAvancesCriteria = null;
        btnDeleteAllCriteria = null;
        rangebarSurface = null;
        rangebarBudget = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the parent's onViewCreated returns, so fields are bound immediately
        // before init() and not earlier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts to the field's widget class. A missing id yields null, and a
        // mismatched class throws ClassCastException.
        headerType = ((RelativeLayout) hasViews.internalFindViewById(R.id.headerType));
        headerSurface = ((RelativeLayout) hasViews.internalFindViewById(R.id.headerSurface));
        headerNbPieces = ((RelativeLayout) hasViews.internalFindViewById(R.id.headerNbPieces));
        ouButton = ((RelativeLayout) hasViews.internalFindViewById(R.id.ouButton));
        budgetButton = ((RelativeLayout) hasViews.internalFindViewById(R.id.budgetButton));
        criteresAvancesButton = ((RelativeLayout) hasViews.internalFindViewById(R.id.criteresAvancesButton));
        type_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.type_layout));
        budget_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.budget_layout));
        surface_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.surface_layout));
        nbpieces_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.nbpieces_layout));
        uniquement_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.uniquement_layout));
        rechercherButton = ((LinearLayout) hasViews.internalFindViewById(R.id.rechercherButton));
        annulerButton = ((LinearLayout) hasViews.internalFindViewById(R.id.annulerButton));
        // location_layout is a RadioGroup, while the two toggles inside the buy and rent choice
        // are bound separately as ToggleButton fields.
        location_layout = ((RadioGroup) hasViews.internalFindViewById(R.id.location_layout));
        acheterToggle = ((ToggleButton) hasViews.internalFindViewById(R.id.acheterToggle));
        louerToggle = ((ToggleButton) hasViews.internalFindViewById(R.id.louerToggle));
        checkboxesTypes = ((GridLayout) hasViews.internalFindViewById(R.id.checkboxesTypes));
        checkboxesPieces = ((GridLayout) hasViews.internalFindViewById(R.id.checkboxesPieces));
        maisonCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.maisonCheckbox));
        garageCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.garageCheckbox));
        bureauCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.bureauCheckbox));
        appartementCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.appartementCheckbox));
        terrainCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.terrainCheckbox));
        commerceCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.commerceCheckbox));
        immeubleCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.immeubleCheckbox));
        exclusifCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.exclusifCheckbox));
        neufCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.neufCheckbox));
        prestigeCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.prestigeCheckbox));
        entrepotCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.entrepotCheckbox));
        piece1Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.piece1Checkbox));
        piece2Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.piece2Checkbox));
        piece3Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.piece3Checkbox));
        piece4Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.piece4Checkbox));
        piece5Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.piece5Checkbox));
        typeTitle = ((TextView) hasViews.internalFindViewById(R.id.typeTitle));
        // The layout id is surface_title, not surfaceTitle, so a rename on either side must keep
        // this lookup matching.
        surfaceTitle = ((TextView) hasViews.internalFindViewById(R.id.surface_title));
        surfaceMinMax = ((TextView) hasViews.internalFindViewById(R.id.surfaceMinMax));
        nbpiecesTitle = ((TextView) hasViews.internalFindViewById(R.id.nbpiecesTitle));
        budgetTitle = ((TextView) hasViews.internalFindViewById(R.id.budgetTitle));
        budgetMinMax = ((TextView) hasViews.internalFindViewById(R.id.budgetMinMax));
        btnDeleteOuCriteria = ((ImageView) hasViews.internalFindViewById(R.id.btnDeleteOuCriteria));
        btnDeleteBudgetCriteria = ((ImageView) hasViews.internalFindViewById(R.id.btnDeleteBudgetCriteria));
        btnDeleteCriteresAvancesCriteria = ((ImageView) hasViews.internalFindViewById(R.id.btnDeleteCriteresAvancesCriteria));
        btnDeleteAllCriteria = ((ImageView) hasViews.internalFindViewById(R.id.btnDeleteAllCriteria));
        rangebarSurface = ((ZenlatixRangeBar) hasViews.internalFindViewById(R.id.rangebarSurface));
        // As with surfaceTitle, the id rangebar_budget is spelled differently from the field name.
        rangebarBudget = ((ZenlatixRangeBar) hasViews.internalFindViewById(R.id.rangebar_budget));
        // Comes after all assignments, so init() can rely on every field being set for the current
        // view.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CriteresFragment>
    {


        @Override
        public CriteresFragment build() {
            // Builds CriteresFragment_ rather than the parent class, so the binding lifecycle
            // runs, and applies the builder's collected arguments to the new, unattached fragment.
            CriteresFragment_ fragment_ = new CriteresFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
