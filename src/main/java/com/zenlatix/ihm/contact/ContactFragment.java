/*
 * Contact form fragment. initViews prefills it from the logged-in client and puts the given
 * description into the message. The send menu item checks the fields, then posts them to the
 * contacts endpoint with the context, property, agency and recipient arguments. While the post
 * runs, the form and the send item give way to a progress bar. On error they come back with a
 * toast; on success the fragment pops itself off the back stack.
 */
package com.zenlatix.ihm.contact;

import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.*;
import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.*;
import com.zenlatix.data.Record;

import org.androidannotations.annotations.*;

import java.util.Arrays;
import java.util.regex.Pattern;

/** The contact form: a message to the agency about the context it was opened from. */
@EFragment(R.layout.contact_fragment)
public class ContactFragment extends Fragment {

    /** French phone number: 10 digits, spaces allowed. */
    static final Pattern TELEPHONE = Pattern.compile("( *\\d){10} *");
    /**
     * Exactly five digits; matches() tests the whole trimmed value.
     */
    static final Pattern CODE_POSTAL = Pattern.compile("\\d{5}");

    @ViewById
    Spinner spinnerCivilite;
    @ViewById
    EditText etNom, etPrenom, etTelephone, etEmail, etCodePostal, etMessage;
    @ViewById
    TextInputLayout tilCivilite, tilNom, tilPrenom, tilTelephone, tilEmail, tilCodePostal;
    @ViewById
    CheckBox cbEmailPartenaire, cbEmailCopy;
    @ViewById
    ProgressBar progressBar;
    @ViewById
    ScrollView form;
    @OptionsMenuItem
    MenuItem send;
    /**
     * Stored under the argument key "assetDescription"; it becomes the message's initial text.
     */
    @FragmentArg("assetDescription")
    String assetDesc;
    /**
     * GENERAL when the builder sets no context.
     */
    @FragmentArg
    ContextContact contextContact = ContextContact.GENERAL;
    @FragmentArg
    String mailTo;
    @FragmentArg
    Integer assetId;
    @FragmentArg
    String agencyId;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.contact_menu, menu);
    }

    /** Fills the form with the logged-in client's details and the property's description. */
    @AfterViews
    void initViews() {
        Record client = Api.client(getActivity());
        if (client != null) {
            // indexOf gives -1 when the client's civilité is not in the array; max clamps it to
            // entry 0, which sendSelected treats as nothing chosen.
            spinnerCivilite.setSelection(Math.max(0, Arrays.asList(getResources().getStringArray(R.array.contact_civilites))
                    .indexOf(client.str("civilite"))));
            etNom.setText(client.str("nom"));
            etPrenom.setText(client.str("prenom"));
            etTelephone.setText(client.str("telephone"));
            etEmail.setText(client.str("email"));
            etCodePostal.setText(client.str("cp"));
        }
        etMessage.setText(assetDesc);
    }

    @OptionsItem
    void sendSelected() {
        // Position 0 counts as no choice, so it yields "" and fails the required check.
        String civilite = spinnerCivilite.getSelectedItemPosition() > 0 ? spinnerCivilite.getSelectedItem().toString() : "";
        // The non-short-circuit & runs every check, so all invalid fields show their error at
        // once, not only the first one.
        boolean valid = check(tilCivilite, civilite, null) & check(tilNom, text(etNom), null)
                & check(tilPrenom, text(etPrenom), null) & check(tilEmail, text(etEmail), Patterns.EMAIL_ADDRESS)
                & check(tilTelephone, text(etTelephone), TELEPHONE) & check(tilCodePostal, text(etCodePostal), CODE_POSTAL);
        if (!valid) {
            return;
        }
        showForm(false);
        // assetId, agencyId and mailTo are sent as the fragment received them, possibly null.
        Record message = new Record().put("context", contextContact.name()).put("assetId", assetId)
                .put("agencyId", agencyId).put("mailTo", mailTo).put("civilite", civilite)
                .put("nom", text(etNom)).put("prenom", text(etPrenom)).put("telephone", text(etTelephone))
                .put("email", text(etEmail)).put("cp", text(etCodePostal)).put("message", text(etMessage))
                .put("partenaires", cbEmailPartenaire.isChecked()).put("copie", cbEmailCopy.isChecked());
        Api.post(getActivity(), "contacts", message, (stored, error) -> {
            // The reply can arrive after the fragment has left its activity, where getActivity and
            // getString would fail, so the reply is then ignored.
            if (!isAdded()) {
                return;
            }
            if (error != null) {
                Toast.makeText(getActivity(), getString(R.string.contact_erreur, error.getMessage()), Toast.LENGTH_LONG).show();
                showForm(true);
            } else {
                Toast.makeText(getActivity(), R.string.contact_envoye, Toast.LENGTH_SHORT).show();
                // Success returns to whatever screen added this fragment to the back stack.
                getFragmentManager().popBackStack();
            }
        });
    }

    static String text(EditText field) {
        return field.getText().toString().trim();
    }

    /** Shows on the field whether its value is missing or malformed (null pattern: any value); true when valid. */
    boolean check(TextInputLayout field, String value, Pattern pattern) {
        // Empty takes precedence over malformed. A non-empty value fails only against a non-null
        // pattern: "06 12 34 56 7" has nine digits, so TELEPHONE rejects it.
        int error = value.isEmpty() ? R.string.formulaire_obligatoire
                : pattern == null || pattern.matcher(value).matches() ? 0 : R.string.contact_invalide;
        // A null error clears any message left from an earlier attempt.
        field.setError(error == 0 ? null : getString(error));
        return error == 0;
    }

    void showForm(boolean shown) {
        form.setVisibility(shown ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(shown ? View.GONE : View.VISIBLE);
        // Hiding send while posting keeps a second tap from posting the form again.
        send.setVisible(shown);
    }

    /**
     * The value's name() is sent as the message's context field.
     */
    public enum ContextContact { GENERAL, BIEN, AGENCE, VENDEUR, CLIENT, FINANCEMENT }

}
