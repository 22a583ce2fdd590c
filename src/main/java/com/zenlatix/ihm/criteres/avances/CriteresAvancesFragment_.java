/*
 * Fills the superclass's header, checkbox-grid, checkbox and button fields from the
 * criteres_avances_fragment layout, then calls initViews. onCreate registers this object on a
 * per-instance OnViewChangedNotifier, and onViewCreated fires it so that onViewChanged runs once
 * the root view exists. onCreateView keeps the superclass's view or inflates the layout, and
 * internalFindViewById searches that root. onDestroyView clears the root and each bound field, so
 * views must be rebound after the next onCreateView. Instances come from builder(), whose
 * FragmentBuilder_ attaches its argument bundle to a new instance of this subclass.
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

import com.zenlatix.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CriteresAvancesFragment_
    extends CriteresAvancesFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view searched by internalFindViewById; null before onCreateView and after
     * onDestroyView, when every lookup returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ and during super.onCreate goes to the current static notifier,
        // which is swapped for this fragment's notifier during those calls and then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast: the returned type is decided by the caller, and a widget of another type in
     * the layout fails at the caller's cast.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view; only when it returns null is the layout
        // inflated, with attachToRoot false because the fragment manager attaches the view to the
        // container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.criteres_avances_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the root and each widget reference keeps the destroyed view hierarchy from
        // being held by a fragment that outlives it.
        contentView_ = null;
        headerCommodites = null;
        headerOrientation = null;
        headerNbchambres = null;
        checkboxesCommodites = null;
        checkboxesOrientation = null;
        checkboxesNbchambres = null;
        poolCheckbox = null;
        fireplaceCheckbox = null;
        terraceCheckbox = null;
        balconyCheckbox = null;
        groundCheckbox = null;
        liftCheckbox = null;
        parkingCheckbox = null;
        lastfloorCheckbox = null;
        cellarCheckbox = null;
        boxCheckbox = null;
        gardenCheckbox = null;
        alarmCheckbox = null;
        intercomCheckbox = null;
        digicodeCheckbox = null;
        orientationNorthCheckbox = null;
        orientationEastCheckbox = null;
        orientationSouthCheckbox = null;
        orientationWestCheckbox = null;
        sleepingRoom1Checkbox = null;
        sleepingRoom2Checkbox = null;
        sleepingRoom3Checkbox = null;
        sleepingRoom4Checkbox = null;
        sleepingRoom5Checkbox = null;
        validerButton = null;
    }

    @SuppressWarnings("unused")
    private void init_(Bundle savedInstanceState) {
        // Must run inside onCreate's swap window, or the listener would not be added to
        // onViewChangedNotifier_ and onViewChanged would never be called.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged only after the superclass has handled onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CriteresAvancesFragment_ .FragmentBuilder_ builder() {
        return new CriteresAvancesFragment_ .FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null.
        headerCommodites = ((RelativeLayout) hasViews.internalFindViewById(R.id.headerCommodites));
        headerOrientation = ((RelativeLayout) hasViews.internalFindViewById(R.id.headerOrientation));
        headerNbchambres = ((RelativeLayout) hasViews.internalFindViewById(R.id.headerNbchambres));
        checkboxesCommodites = ((GridLayout) hasViews.internalFindViewById(R.id.checkboxesCommodites));
        checkboxesOrientation = ((GridLayout) hasViews.internalFindViewById(R.id.checkboxesOrientation));
        checkboxesNbchambres = ((GridLayout) hasViews.internalFindViewById(R.id.checkboxesNbchambres));
        poolCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.poolCheckbox));
        fireplaceCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.fireplaceCheckbox));
        terraceCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.terraceCheckbox));
        balconyCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.balconyCheckbox));
        groundCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.groundCheckbox));
        liftCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.liftCheckbox));
        parkingCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.parkingCheckbox));
        lastfloorCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.lastfloorCheckbox));
        cellarCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.cellarCheckbox));
        boxCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.boxCheckbox));
        gardenCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.gardenCheckbox));
        alarmCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.alarmCheckbox));
        intercomCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.intercomCheckbox));
        digicodeCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.digicodeCheckbox));
        orientationNorthCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.orientationNorthCheckbox));
        orientationEastCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.orientationEastCheckbox));
        orientationSouthCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.orientationSouthCheckbox));
        orientationWestCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.orientationWestCheckbox));
        sleepingRoom1Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.sleepingRoom1Checkbox));
        sleepingRoom2Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.sleepingRoom2Checkbox));
        sleepingRoom3Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.sleepingRoom3Checkbox));
        sleepingRoom4Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.sleepingRoom4Checkbox));
        sleepingRoom5Checkbox = ((CheckBox) hasViews.internalFindViewById(R.id.sleepingRoom5Checkbox));
        validerButton = ((Button) hasViews.internalFindViewById(R.id.validerButton));
        // Runs after all lookups, so initViews can use any of the fields above.
        initViews();
    }

    /**
     * build() wraps args into a new instance of this subclass, which is what makes the view
     * binding and the initViews call take effect.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CriteresAvancesFragment_ .FragmentBuilder_, CriteresAvancesFragment>
    {


        @Override
        public CriteresAvancesFragment build() {
            CriteresAvancesFragment_ fragment_ = new CriteresAvancesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
