/*
 * Extends MesBiensContactFragment so that its views are looked up, bound to fields and wired to
 * click handlers through the AndroidAnnotations notifier. onCreate registers this fragment as the
 * listener on its own OnViewChangedNotifier, and onCreateView keeps the root view in contentView_.
 * onViewCreated then fires that notifier, whose callback onViewChanged fills sixteen view fields
 * through internalFindViewById, attaches five click handlers and finally calls initViews.
 * onDestroyView drops the root and every bound view, and builder() returns a FragmentBuilder_
 * whose build() creates an instance with its arguments set.
 */
package com.zenlatix.ihm.espaceVendeur.biens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlatix.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MesBiensContactFragment_
    extends MesBiensContactFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance only, so notifyViewChanged in onViewCreated reaches just the
     * listener registered while it was current during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView. It is null before that call and after onDestroyView, and
     * internalFindViewById checks exactly this.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier is static and returns the previously current notifier. Making this
        // fragment's notifier current first means the registration in init_ lands on it, and the
        // old one is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, while this fragment's notifier is still the current one.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked and takes the caller's target type. With no root view yet, or none
        // left, the lookup returns null instead of dereferencing a null view.
        return (T)((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass is used as is, and the layout below is inflated only
        // when the superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            contentView_ = inflater.inflate(R.layout.espace_vendeur_mes_biens_contact_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The fields are cleared only after super.onDestroyView, so the superclass can still use
        // them during its own teardown. Afterwards nothing references the destroyed hierarchy
        // until onCreateView runs again.
        super.onDestroyView();
        contentView_ = null;
        tvNomConseiller = null;
        tvEmailConseiller = null;
        tvPhoneConseiller = null;
        tvNomAgence = null;
        tvAdresseAgence = null;
        tvCodePostalAgence = null;
        tvVilleAgence = null;
        tvEmailAgence = null;
        tvPhoneAgence = null;
        tvLocaliserAgence = null;
        conseillerImageView = null;
        emailConseillerImageView = null;
        phoneConseillerImageView = null;
        emailAgenceImageView = null;
        phoneAgenceImageView = null;
        localiserAgenceImageView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // Calls onViewChanged(this) on the listener registered in onCreate, so fields are bound
        // only after the superclass's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches contentView_. An id absent from the layout leaves its field null,
        // and a view of another type makes the cast throw ClassCastException.
        tvNomConseiller = ((TextView) hasViews.internalFindViewById(R.id.tvNomConseiller));
        tvEmailConseiller = ((TextView) hasViews.internalFindViewById(R.id.tvEmailConseiller));
        tvPhoneConseiller = ((TextView) hasViews.internalFindViewById(R.id.tvPhoneConseiller));
        tvNomAgence = ((TextView) hasViews.internalFindViewById(R.id.tvNomAgence));
        tvAdresseAgence = ((TextView) hasViews.internalFindViewById(R.id.tvAdresseAgence));
        tvCodePostalAgence = ((TextView) hasViews.internalFindViewById(R.id.tvCodePostalAgence));
        tvVilleAgence = ((TextView) hasViews.internalFindViewById(R.id.tvVilleAgence));
        tvEmailAgence = ((TextView) hasViews.internalFindViewById(R.id.tvEmailAgence));
        tvPhoneAgence = ((TextView) hasViews.internalFindViewById(R.id.tvPhoneAgence));
        tvLocaliserAgence = ((TextView) hasViews.internalFindViewById(R.id.tvLocaliserAgence));
        conseillerImageView = ((ImageView) hasViews.internalFindViewById(R.id.conseillerImageView));
        emailConseillerImageView = ((ImageView) hasViews.internalFindViewById(R.id.emailConseillerImageView));
        phoneConseillerImageView = ((ImageView) hasViews.internalFindViewById(R.id.phoneConseillerImageView));
        emailAgenceImageView = ((ImageView) hasViews.internalFindViewById(R.id.emailAgenceImageView));
        phoneAgenceImageView = ((ImageView) hasViews.internalFindViewById(R.id.phoneAgenceImageView));
        localiserAgenceImageView = ((ImageView) hasViews.internalFindViewById(R.id.localiserAgenceImageView));
        {
            // A listener is set only when the view exists, so a layout lacking one of these ids
            // just has no handler for it. The four blocks below follow the same rule.
            View view = hasViews.internalFindViewById(R.id.tvEmailConseiller);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onEmailConseillerClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.tvPhoneConseiller);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onPhoneConseillerClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.tvEmailAgence);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onEmailAgenceClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.tvPhoneAgence);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onPhoneAgenceClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.tvLocaliserAgence);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onLocaliserAgenceClick();
                    }

                }
                );
            }
        }
        // Called last, so the superclass sees every field bound and every click handler attached.
        initViews();
    }

    /**
     * Its inherited args bundle becomes the arguments of the fragment that build() creates.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MesBiensContactFragment>
    {


        @Override
        public MesBiensContactFragment build() {
            // Instantiates the subclass even though the declared return type is the base class, so
            // the binding done in this class takes effect.
            MesBiensContactFragment_ fragment_ = new MesBiensContactFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
