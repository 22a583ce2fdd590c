/*
 * A ContactFragment subclass that binds the contact form and feeds it its arguments. onCreate
 * registers the fragment on its own notifier, copies up to five optional arguments into fields and
 * turns on the options menu. onCreateView keeps or inflates contact_fragment. onViewCreated fires
 * the notifier, so onViewChanged binds seventeen views and calls initViews. The menu code keeps a
 * reference to the send item and sends its clicks to sendSelected. FragmentBuilder_ writes the
 * same five keys that injectFragmentArguments_ reads, and onDestroyView clears the view
 * references.
 */
package com.zenlatix.ihm.contact;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.zenlatix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactFragment_ extends ContactFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The argument keys are shared by the builder methods and injectFragmentArguments_, so writer
     * and reader use the same strings.
     */
    public final static String AGENCY_ID_ARG = "agencyId";
    public final static String ASSET_DESC_ARG = "assetDescription";
    public final static String ASSET_ID_ARG = "assetId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    public final static String MAIL_TO_ARG = "mailTo";
    public final static String CONTEXT_CONTACT_ARG = "contextContact";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ registers the listener, this fragment's notifier is swapped in for the
        // static one. The old notifier is restored after super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The result is null when no root view exists, that is before onCreateView or after
        // onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The contact layout is inflated only if the parent supplied no view. attachToRoot is
        // false, so the container is not changed here.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.contact_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The form fields are cleared after the parent's teardown, so a destroyed view hierarchy
        // is not retained.
        super.onDestroyView();
        contentView_ = null;
        spinnerCivilite = null;
        etNom = null;
        etPrenom = null;
        etTelephone = null;
        etEmail = null;
        etCodePostal = null;
        etMessage = null;
        tilCivilite = null;
        tilNom = null;
        tilPrenom = null;
        tilTelephone = null;
        tilEmail = null;
        tilCodePostal = null;
        cbEmailPartenaire = null;
        cbEmailCopy = null;
        progressBar = null;
        form = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // This enables onCreateOptionsMenu and onOptionsItemSelected, which supply the send item
        // and handle its clicks.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification comes after contentView_ is set, so the lookups in onViewChanged
        // resolve against the inflated form.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ContactFragment_.FragmentBuilder_ builder() {
        return new ContactFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        spinnerCivilite = ((Spinner) hasViews.internalFindViewById(R.id.spinnerCivilite));
        etNom = ((EditText) hasViews.internalFindViewById(R.id.etNom));
        etPrenom = ((EditText) hasViews.internalFindViewById(R.id.etPrenom));
        etTelephone = ((EditText) hasViews.internalFindViewById(R.id.etTelephone));
        etEmail = ((EditText) hasViews.internalFindViewById(R.id.etEmail));
        etCodePostal = ((EditText) hasViews.internalFindViewById(R.id.etCodePostal));
        etMessage = ((EditText) hasViews.internalFindViewById(R.id.etMessage));
        tilCivilite = ((TextInputLayout) hasViews.internalFindViewById(R.id.tilCivilite));
        tilNom = ((TextInputLayout) hasViews.internalFindViewById(R.id.tilNom));
        tilPrenom = ((TextInputLayout) hasViews.internalFindViewById(R.id.tilPrenom));
        tilTelephone = ((TextInputLayout) hasViews.internalFindViewById(R.id.tilTelephone));
        tilEmail = ((TextInputLayout) hasViews.internalFindViewById(R.id.tilEmail));
        tilCodePostal = ((TextInputLayout) hasViews.internalFindViewById(R.id.tilCodePostal));
        cbEmailPartenaire = ((CheckBox) hasViews.internalFindViewById(R.id.cbEmailPartenaire));
        cbEmailCopy = ((CheckBox) hasViews.internalFindViewById(R.id.cbEmailCopy));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        form = ((ScrollView) hasViews.internalFindViewById(R.id.form));
        // initViews runs only after all seventeen form fields are bound.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Each key is optional; an absent key leaves its field unchanged rather than setting
            // it to null.
            if (args.containsKey(ASSET_DESC_ARG)) {
                assetDesc = args.getString(ASSET_DESC_ARG);
            }
            if (args.containsKey(CONTEXT_CONTACT_ARG)) {
                // The value is stored as a Serializable and cast back here. Anything other than a
                // ContactFragment.ContextContact under this key would throw ClassCastException.
                contextContact = ((ContactFragment.ContextContact) args.getSerializable(CONTEXT_CONTACT_ARG));
            }
            if (args.containsKey(MAIL_TO_ARG)) {
                mailTo = args.getString(MAIL_TO_ARG);
            }
            if (args.containsKey(ASSET_ID_ARG)) {
                // assetId travels as a boxed Integer through putSerializable, so assetId(null) in
                // the builder arrives here as a null field.
                assetId = ((Integer) args.getSerializable(ASSET_ID_ARG));
            }
            if (args.containsKey(AGENCY_ID_ARG)) {
                agencyId = args.getString(AGENCY_ID_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Looked up after the parent has inflated the menu, so send holds the R.id.send item.
        super.onCreateOptionsMenu(menu, inflater);
        send = menu.findItem(R.id.send);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_ = true;
        switch (item.getItemId()) {
            case R.id.send:
                // The send item is reported as handled (true) after sendSelected runs; other items
                // return whatever the parent returns.
                sendSelected();
                break;
            default:
                result_ = super.onOptionsItemSelected(item);
                break;
        }
        return result_;
    }

    public static class FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<ContactFragment_.FragmentBuilder_, ContactFragment>
    {


        @Override
        public ContactFragment build() {
            ContactFragment_ fragment_ = new ContactFragment_();
            // args holds whatever the chained builder calls stored, so a builder used without them
            // yields a fragment whose fields keep their defaults.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ContactFragment_.FragmentBuilder_ assetDesc(String assetDesc) {
            args.putString(ASSET_DESC_ARG, assetDesc);
            return this;
        }

        public ContactFragment_.FragmentBuilder_ contextContact(ContactFragment.ContextContact contextContact) {
            args.putSerializable(CONTEXT_CONTACT_ARG, contextContact);
            return this;
        }

        public ContactFragment_.FragmentBuilder_ mailTo(String mailTo) {
            args.putString(MAIL_TO_ARG, mailTo);
            return this;
        }

        public ContactFragment_.FragmentBuilder_ assetId(Integer assetId) {
            // putSerializable is used instead of putInt so that a null Integer can be stored.
            args.putSerializable(ASSET_ID_ARG, assetId);
            return this;
        }

        public ContactFragment_.FragmentBuilder_ agencyId(String agencyId) {
            args.putString(AGENCY_ID_ARG, agencyId);
            return this;
        }

    }

}
