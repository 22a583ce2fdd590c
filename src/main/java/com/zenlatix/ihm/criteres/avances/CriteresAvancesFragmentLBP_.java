/*
 * Binds the widgets of the advanced-criteria layout into the superclass's fields and then hands
 * control to its initViews. Control follows the fragment lifecycle: onCreate registers this object
 * on its own OnViewChangedNotifier, onCreateView keeps or inflates the root view, and
 * onViewCreated fires that notifier. The notifier then calls onViewChanged, which looks up each
 * widget by id through internalFindViewById. onDestroyView clears the root and each field bound in
 * onViewChanged, so lookups return null until a new view exists. builder() returns a
 * FragmentBuilder_ whose build() creates this subclass around the supplied arguments.
 */
package com.zenlatix.ihm.criteres.avances;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlatix.R;
import com.zenlatix.ihm.utils.ZenlatixRangeBar;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CriteresAvancesFragmentLBP_
    extends CriteresAvancesFragmentLBP
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view, set in onCreateView and cleared in onDestroyView; while it is null,
     * internalFindViewById returns null for any id.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the static current one, so the registration in init_ and
        // any made during super.onCreate land on onViewChangedNotifier_. The previous notifier is
        // restored afterwards, so later registrations elsewhere do not attach to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Searches only inside contentView_, so it finds views only between onCreateView and
     * onDestroyView. The cast to T is unchecked; a widget of the wrong type fails with
     * ClassCastException at the caller's cast in onViewChanged.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins, and the layout is inflated only when super
        // returns null. attachToRoot is false because the fragment manager adds the returned view
        // to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.criteres_avances_fragment_labonnepierre, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and the widget references lets the old view hierarchy be collected
        // while the fragment object survives, for instance on the back stack; onViewChanged
        // rebinds them when a new view is created.
        contentView_ = null;
        headerType = null;
        headerNbPieces = null;
        prixTitle = null;
        rentabiliteTitle = null;
        surfaceTitle = null;
        nbpiecesTitle = null;
        prixMinMax = null;
        rentabiliteMinMax = null;
        surfaceMinMax = null;
        rangebarPrix = null;
        rangebarRentabilite = null;
        rangebarSurface = null;
        checkboxesTypes = null;
        checkboxesPieces = null;
        checkboxesVendeurs = null;
        professionnelsCheckbox = null;
        particuliersCheckbox = null;
        maisonCheckbox = null;
        appartementCheckbox = null;
        terrainCheckbox = null;
        garageCheckbox = null;
        bureauCheckbox = null;
        commerceCheckbox = null;
        immeubleCheckbox = null;
        entrepotCheckbox = null;
        residenceServicesCheckbox = null;
        residenceEtudianteCheckbox = null;
        autreCheckbox = null;
        viagerCheckbox = null;
        piece1Checkbox = null;
        piece2Checkbox = null;
        piece3Checkbox = null;
        piece4Checkbox = null;
        piece5Checkbox = null;
        validerButton = null;
    }

    @SuppressWarnings("unused")
    private void init_(Bundle savedInstanceState) {
        // Runs while onCreate has this fragment's notifier installed, so the listener is added to
        // onViewChangedNotifier_ and not to an outer notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after super.onViewCreated, so the superclass sees the view first; the
        // notifier then calls onViewChanged with this fragment as the HasViews source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CriteresAvancesFragmentLBP_ .FragmentBuilder_ builder() {
        return new CriteresAvancesFragmentLBP_ .FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // A field stays null if its id is absent from the inflated layout, because findViewById
        // returns null in that case.
        headerType = ((RelativeLayout) hasViews.internalFindViewById(R.id.headerType));
        headerNbPieces = ((RelativeLayout) hasViews.internalFindViewById(R.id.headerNbPieces));
        prixTitle = ((TextView) hasViews.internalFindViewById(R.id.prixTitle));
        rentabiliteTitle = ((TextView) hasViews.internalFindViewById(R.id.rentabiliteTitle));
        surfaceTitle = ((TextView) hasViews.internalFindViewById(R.id.surface_title));
        nbpiecesTitle = ((TextView) hasViews.internalFindViewById(R.id.nbpiecesTitle));
        prixMinMax = ((TextView) hasViews.internalFindViewById(R.id.prixMinMax));
        rentabiliteMinMax = ((TextView) hasViews.internalFindViewById(R.id.rentabiliteMinMax));
        surfaceMinMax = ((TextView) hasViews.internalFindViewById(R.id.surfaceMinMax));
        rangebarPrix = ((ZenlatixRangeBar) hasViews.internalFindViewById(R.id.rangebar_prix));
        rangebarRentabilite = ((ZenlatixRangeBar) hasViews.internalFindViewById(R.id.rangebar_rentabilite));
        rangebarSurface = ((ZenlatixRangeBar) hasViews.internalFindViewById(R.id.rangebarSurface));
        checkboxesTypes = ((GridLayout) hasViews.internalFindViewById(R.id.checkboxesTypes));
        checkboxesPieces = ((GridLayout) hasViews.internalFindViewById(R.id.checkboxesPieces));
        checkboxesVendeurs = ((GridLayout) hasViews.internalFindViewById(R.id.checkboxesVendeurs));
        professionnelsCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.professionnelsCheckbox));
        particuliersCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.particuliersCheckbox));
        maisonCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.maisonCheckbox));
        appartementCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.appartementCheckbox));
        terrainCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.terrainCheckbox));
        garageCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.garageCheckbox));
        bureauCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.bureauCheckbox));
        commerceCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.commerceCheckbox));
        immeubleCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.immeubleCheckbox));
        entrepotCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.entrepotCheckbox));
        residenceServicesCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.residenceServicesCheckbox));
        residenceEtudianteCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.residenceEtudianteCheckbox));
        autreCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.autreCheckbox));
        viagerCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.viagerCheckbox));
        piece1Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.piece1Checkbox));
        piece2Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.piece2Checkbox));
        piece3Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.piece3Checkbox));
        piece4Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.piece4Checkbox));
        piece5Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.piece5Checkbox));
        validerButton = ((Button) hasViews.internalFindViewById(R.id.validerButton));
        // Called last so that initViews sees every field above already assigned.
        initViews();
    }

    /**
     * build() returns this subclass rather than the plain superclass, so the lifecycle overrides
     * above, and with them view binding and initViews, apply to the returned fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CriteresAvancesFragmentLBP_ .FragmentBuilder_, CriteresAvancesFragmentLBP>
    {


        @Override
        public CriteresAvancesFragmentLBP build() {
            CriteresAvancesFragmentLBP_ fragment_ = new CriteresAvancesFragmentLBP_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
