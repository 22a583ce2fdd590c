/*
 * Extends MesBiensSansMandatFragment so that eleven views are bound to fields and one click
 * handler is attached. The views are a spinner, two progress bars, two linear layouts, four text
 * views and two images. onCreate registers this fragment on its own OnViewChangedNotifier, and
 * onCreateView stores the root view. onViewCreated fires the notifier, and onViewChanged then
 * binds the fields, wires the click and calls initViews. onDestroyView clears the root and the
 * fields, and builder() produces instances with their arguments set.
 */
package com.zenlatix.ihm.espaceVendeur.biens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenlatix.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MesBiensSansMandatFragment_
    extends MesBiensSansMandatFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Only the listener registered while it was current in onCreate hears
     * notifyViewChanged from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that init_ registers on it. The notifier returned
        // here is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null until onCreateView has stored a root, and again once onDestroyView has
        // cleared it.
        return (T)((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence. Otherwise the layout below is inflated
        // without being attached to container, which the fragment manager handles.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.espace_vendeur_mes_biens_sans_mandat_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, internalFindViewById returns null and every bound field is null until the
        // view is created again.
        contentView_ = null;
        agenceSpinner = null;
        agenceProgressBar = null;
        agenceCoordonneesProgressBar = null;
        agenceCoordonneesLayout = null;
        agencyContactLayout = null;
        tvAgencyName = null;
        tvAgencyAddress = null;
        tvAgencyPostalCode = null;
        tvAgencyCity = null;
        agencyContactImageView = null;
        noAssetImageView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // Triggers onViewChanged(this) only after the superclass's onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from the layout leave their fields null, and a mismatched widget type makes
        // the cast throw.
        agenceSpinner = ((Spinner) hasViews.internalFindViewById(R.id.agenceSpinner));
        agenceProgressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.agenceProgressBar));
        agenceCoordonneesProgressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.agenceCoordonneesProgressBar));
        agenceCoordonneesLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.agenceCoordonneesLayout));
        agencyContactLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.agencyContactLayout));
        tvAgencyName = ((TextView) hasViews.internalFindViewById(R.id.tvAgencyName));
        tvAgencyAddress = ((TextView) hasViews.internalFindViewById(R.id.tvAgencyAddress));
        tvAgencyPostalCode = ((TextView) hasViews.internalFindViewById(R.id.tvAgencyPostalCode));
        tvAgencyCity = ((TextView) hasViews.internalFindViewById(R.id.tvAgencyCity));
        agencyContactImageView = ((ImageView) hasViews.internalFindViewById(R.id.agencyContactImageView));
        noAssetImageView = ((ImageView) hasViews.internalFindViewById(R.id.noAssetImageView));
        {
            // The handler goes on the whole agencyContactLayout container rather than on a single
            // text view. It is skipped when the layout has no view with that id.
            View view = hasViews.internalFindViewById(R.id.agencyContactLayout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onAgencyContactClick();
                    }

                }
                );
            }
        }
        // Last step, run once the fields and the click handler are in place.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MesBiensSansMandatFragment>
    {


        @Override
        public MesBiensSansMandatFragment build() {
            // Creates the subclass and gives it the builder's args bundle as its arguments.
            MesBiensSansMandatFragment_ fragment_ = new MesBiensSansMandatFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
