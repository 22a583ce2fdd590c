/*
 * Gives the two-point location-criteria fragment its view and wires up its transport choices,
 * distance spinners, point-of-interest controls and validation button. The call order follows the
 * fragment lifecycle. In onCreate, this fragment's own notifier is made current only while init_
 * registers the fragment as its listener. onCreateView then keeps the parent's view or inflates
 * the two-point layout. onViewCreated fires the notifier, whose callback onViewChanged fills the
 * fields and calls initViews(). onDestroyView releases the view and the widget fields, and
 * builder() produces configured instances.
 */
package com.zenlatix.ihm.criteres.ou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.zenlatix.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CriteresOuFromDeuxPointsFragment_
    extends CriteresOuFromDeuxPointsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds whichever view onCreateView returned; internalFindViewById searches only inside it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier before init_ is what routes the listener registration to
        // onViewChangedNotifier_ and not to a notifier left by another component.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before onCreate, so the swap stays confined to
        // this call.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A missing content view makes every lookup return null rather than raise an exception.
        if (contentView_ == null) {
            return null;
        }
        return ((T)(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it returns one; otherwise the layout below is inflated
        // without attaching it to container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.criteres_ou_from_deuxpoints_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Teardown order matters: the parent runs first while the widgets still exist, and then
        // the references are nulled so the old hierarchy can be collected while the fragment is
        // kept.
        super.onDestroyView();
        contentView_ = null;
        transportVoitureButton1 = null;
        transportMetroButton1 = null;
        transportVeloButton1 = null;
        transportPiedButton1 = null;
        transportVoitureButton2 = null;
        transportMetroButton2 = null;
        transportVeloButton2 = null;
        transportPiedButton2 = null;
        addPassagePoi = null;
        placeAutocompleteFragmentAjouter = null;
        spDistanceLieu1 = null;
        spDistanceLieu2 = null;
        validerButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate made current, which is this fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment acting as the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment: arguments are set on the builder, and build() returns
     * the instance with them attached.
     */
    public static CriteresOuFromDeuxPointsFragment_ .FragmentBuilder_ builder() {
        return new CriteresOuFromDeuxPointsFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The transport rows are bound in two parallel sets, suffix 1 and suffix 2, presumably one
        // per location, each with car, metro, bike and walk entries. A widget whose view is of
        // another type fails here with ClassCastException.
        transportVoitureButton1 = ((LinearLayout) hasViews.internalFindViewById(R.id.transportVoitureButton1));
        transportMetroButton1 = ((LinearLayout) hasViews.internalFindViewById(R.id.transportMetroButton1));
        transportVeloButton1 = ((LinearLayout) hasViews.internalFindViewById(R.id.transportVeloButton1));
        transportPiedButton1 = ((LinearLayout) hasViews.internalFindViewById(R.id.transportPiedButton1));
        transportVoitureButton2 = ((LinearLayout) hasViews.internalFindViewById(R.id.transportVoitureButton2));
        transportMetroButton2 = ((LinearLayout) hasViews.internalFindViewById(R.id.transportMetroButton2));
        transportVeloButton2 = ((LinearLayout) hasViews.internalFindViewById(R.id.transportVeloButton2));
        transportPiedButton2 = ((LinearLayout) hasViews.internalFindViewById(R.id.transportPiedButton2));
        addPassagePoi = ((LinearLayout) hasViews.internalFindViewById(R.id.addPassagePoi));
        // Only the container frame is bound here; nothing in this class places content inside it.
        placeAutocompleteFragmentAjouter = ((FrameLayout) hasViews.internalFindViewById(R.id.placeAutocompleteFragmentAjouter));
        spDistanceLieu1 = ((Spinner) hasViews.internalFindViewById(R.id.spDistanceLieu1));
        spDistanceLieu2 = ((Spinner) hasViews.internalFindViewById(R.id.spDistanceLieu2));
        validerButton = ((Button) hasViews.internalFindViewById(R.id.validerButton));
        // Called last so that initViews() sees all thirteen bound fields.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CriteresOuFromDeuxPointsFragment_ .FragmentBuilder_, CriteresOuFromDeuxPointsFragment>
    {


        @Override
        public CriteresOuFromDeuxPointsFragment build() {
            CriteresOuFromDeuxPointsFragment_ fragment_ = new CriteresOuFromDeuxPointsFragment_();
            // Attaches the builder's argument bundle before the fragment is returned; the declared
            // return type is the parent, but the object is this subclass, so the binding above
            // takes effect.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
