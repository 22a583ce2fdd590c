/*
 * Shows the account form fragment and ties its views to the superclass's fields. The calls come in
 * a set order: onCreate registers the fragment on its own notifier, and onCreateView inflates or
 * keeps the content view. onViewCreated then fires the notifier, so onViewChanged looks up the
 * fields, attaches the save handler and calls initViews. onDestroyView clears the content view and
 * every field. FragmentBuilder_ creates this subclass so that these hooks take effect.
 */
package com.zenlatix.ihm.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenlatix.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompteFragment_
    extends CompteFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView; it is null before that call and after onDestroyView,
     * and view lookups depend on it.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that init_ registers this fragment on its own
        // notifier, then put back so later creations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            // A lookup before the view exists, or after it is destroyed, yields null rather than
            // throwing.
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes precedence; the compte_fragment layout is
        // inflated only when it returns null. attachToRoot is false because the fragment framework
        // adds the view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.compte_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so all view references
        // are dropped. Until the next onViewCreated, the superclass sees these fields as null.
        contentView_ = null;
        formulaireCompte = null;
        adresseLayout = null;
        agenceSpinnerLayout = null;
        nomEditText = null;
        prenomEditText = null;
        emailEditText = null;
        telephoneEditText = null;
        mdpEditText = null;
        mdpConfirmationEditText = null;
        adresseEditText = null;
        codePostalEditText = null;
        villeEditText = null;
        civiliteSpinner = null;
        paysSpinner = null;
        agenceSpinner = null;
        loginText = null;
        enregistrerButton = null;
        autorisationCheckbox = null;
        paysProgressBar = null;
        agenceProgressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated, so the fields are bound only once the superclass's own
        // view setup has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static com.zenlatix.ihm.login.CompteFragment_.FragmentBuilder_ builder() {
        return new com.zenlatix.ihm.login.CompteFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        formulaireCompte = ((LinearLayout) hasViews.internalFindViewById(R.id.formulaireCompte));
        adresseLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.adresseLayout));
        agenceSpinnerLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.agenceSpinnerLayout));
        nomEditText = ((EditText) hasViews.internalFindViewById(R.id.nomEditText));
        prenomEditText = ((EditText) hasViews.internalFindViewById(R.id.prenomEditText));
        emailEditText = ((EditText) hasViews.internalFindViewById(R.id.emailEditText));
        telephoneEditText = ((EditText) hasViews.internalFindViewById(R.id.telephoneEditText));
        mdpEditText = ((EditText) hasViews.internalFindViewById(R.id.mdpEditText));
        mdpConfirmationEditText = ((EditText) hasViews.internalFindViewById(R.id.mdpConfirmationEditText));
        adresseEditText = ((EditText) hasViews.internalFindViewById(R.id.adresseEditText));
        codePostalEditText = ((EditText) hasViews.internalFindViewById(R.id.codePostalEditText));
        villeEditText = ((EditText) hasViews.internalFindViewById(R.id.villeEditText));
        civiliteSpinner = ((Spinner) hasViews.internalFindViewById(R.id.civiliteSpinner));
        paysSpinner = ((Spinner) hasViews.internalFindViewById(R.id.paysSpinner));
        agenceSpinner = ((Spinner) hasViews.internalFindViewById(R.id.agenceSpinner));
        loginText = ((TextView) hasViews.internalFindViewById(R.id.loginText));
        enregistrerButton = ((Button) hasViews.internalFindViewById(R.id.enregistrerButton));
        autorisationCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.autorisationCheckbox));
        paysProgressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.paysProgressBar));
        agenceProgressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.agenceProgressBar));
        // The field and the handler method share the name enregistrerButton; the click calls the
        // method, and only when the button exists in the layout.
        if (enregistrerButton!= null) {
            enregistrerButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompteFragment_.this.enregistrerButton();
                }

            }
            );
        }
        // Runs after every field is bound and the click handler is attached.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<com.zenlatix.ihm.login.CompteFragment_.FragmentBuilder_, com.zenlatix.ihm.login.CompteFragment>
    {


        @Override
        public com.zenlatix.ihm.login.CompteFragment build() {
            // Instantiates the subclass, not CompteFragment, so the view binding above takes
            // place. The arguments collected by the builder are attached before the fragment is
            // returned.
            CompteFragment_ fragment_ = new CompteFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
