/*
 * One form serves two modes, toggled by tapping the login text: creating a client account, or
 * signing in with e-mail and password only. Once the views are injected, the country and agency
 * spinners fill in the background. The save button first checks the fields locally. In sign-in
 * mode it queries "clients" with the credentials; otherwise it posts a new client record. Both
 * replies end in connecter, which stores the client, starts the client area and pops this
 * fragment. Each reply is dropped if the fragment's view is already gone.
 */
package com.zenlatix.ihm.login;

import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.View;
import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.*;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.extranet.Listes;
import com.zenlatix.ihm.extranet.accueil.AccueilActivity_;

import org.androidannotations.annotations.*;
import org.json.JSONArray;

import java.util.*;

/** "Mon compte" with nobody logged in: creates a client account, or signs an existing client in. */
@EFragment(R.layout.compte_fragment)
public class CompteFragment extends Fragment {

    @ViewById
    LinearLayout formulaireCompte, adresseLayout;
    @ViewById
    RelativeLayout agenceSpinnerLayout;
    /**
     * Their text is always read through texte, which trims it, so input made only of spaces counts
     * as empty.
     */
    @ViewById
    EditText nomEditText, prenomEditText, emailEditText, telephoneEditText, mdpEditText, mdpConfirmationEditText,
            adresseEditText, codePostalEditText, villeEditText;
    @ViewById
    Spinner civiliteSpinner, paysSpinner, agenceSpinner;
    @ViewById
    TextView loginText;
    @ViewById
    Button enregistrerButton;
    @ViewById
    CheckBox autorisationCheckbox;
    @ViewById
    ProgressBar paysProgressBar, agenceProgressBar;

    /** Signing in rather than creating an account. */
    boolean connexion;

    /**
     * Each list loads with its own progress bar; account creation later reads the chosen country's
     * "code" and agency's "id" from these spinners.
     */
    @AfterViews
    void initViews() {
        Listes.remplir(getActivity(), "pays", paysSpinner, paysProgressBar);
        Listes.remplir(getActivity(), "agences", agenceSpinner, agenceProgressBar);
        loginText.setOnClickListener(v -> basculer());
    }

    /** Switches the form between creating an account and signing in (e-mail and password only). */
    void basculer() {
        // connexion starts false, so the first tap switches to sign-in and each later tap flips
        // back.
        connexion = !connexion;
        // These views show only while creating an account; e-mail and password stay visible in
        // both modes.
        for (View field : new View[]{civiliteSpinner, nomEditText, prenomEditText, telephoneEditText,
                mdpConfirmationEditText, adresseLayout, agenceSpinnerLayout, autorisationCheckbox}) {
            Listes.montrer(field, !connexion);
        }
        // The link names the other mode, while the button names the current action.
        loginText.setText(connexion ? R.string.client_nouveau_client : R.string.client_deja_client);
        enregistrerButton.setText(connexion ? R.string.client_connecter : R.string.client_creer);
    }

    @Click
    void enregistrerButton() {
        if (connexion) {
            if (obligatoires(emailEditText, mdpEditText)) {
                Map<String, String> params = new HashMap<>();
                params.put("email", texte(emailEditText));
                params.put("password", texte(mdpEditText));
                // Exactly one match signs the client in. No match, several matches or a failed
                // request end in a toast, and the server-error text shows only when an error came
                // back.
                Api.get(getActivity(), "clients", params, (clients, error) -> {
                    // The reply can arrive after the view is destroyed; the result is dropped
                    // then.
                    if (getView() == null) {
                        return;
                    }
                    if (clients != null && clients.size() == 1) {
                        connecter(clients.get(0));
                    } else {
                        message(error != null ? R.string.erreur_serveur : R.string.client_identifiants);
                    }
                });
            }
            // Sign-in mode never goes on to the creation checks below.
            return;
        }
        // Address, postcode and city are optional. All five required fields are checked, so each
        // empty one gets its own error.
        if (!obligatoires(nomEditText, prenomEditText, emailEditText, telephoneEditText, mdpEditText)) {
            return;
        }
        // The checks stop at the first failure, in this order: e-mail format, matching
        // confirmation, then the authorisation box.
        if (!Patterns.EMAIL_ADDRESS.matcher(texte(emailEditText)).matches()) {
            erreur(emailEditText, R.string.client_email_invalide);
        } else if (!texte(mdpEditText).equals(texte(mdpConfirmationEditText))) {
            erreur(mdpConfirmationEditText, R.string.client_mdp_differents);
        } else if (!autorisationCheckbox.isChecked()) {
            message(R.string.client_autorisation_requise);
        } else {
            // Each new account gets the single role acquereur; the country code and agency id come
            // from the spinners' chosen items.
            Record client = new Record().put("civilite", civiliteSpinner.getSelectedItem())
                    .put("nom", texte(nomEditText)).put("prenom", texte(prenomEditText))
                    .put("email", texte(emailEditText)).put("password", texte(mdpEditText))
                    .put("telephone", texte(telephoneEditText)).put("adresse", texte(adresseEditText))
                    .put("cp", texte(codePostalEditText)).put("ville", texte(villeEditText))
                    .put("pays", Listes.choisi(paysSpinner).str("code")).put("agence", Listes.choisi(agenceSpinner).str("id"))
                    .put("roles", new JSONArray().put("acquereur"));
            Api.post(getActivity(), "clients", client, (stored, error) -> {
                if (getView() == null) {
                    return;
                }
                if (error == null) {
                    connecter(stored);
                } else if ("HTTP 409".equals(error.getMessage())) {
                    erreur(emailEditText, R.string.client_compte_existe);
                } else {
                    message(R.string.erreur_serveur);
                }
            });
        }
    }

    /** Logs the client in and opens the client area in place of this form. */
    void connecter(Record client) {
        // The password is removed before the record is stored as the logged-in client.
        client.json.remove("password");
        Api.setClient(getActivity(), client);
        AccueilActivity_.intent(getActivity()).start();
        // This form is taken off the back stack once the client area has been started.
        getFragmentManager().popBackStack();
    }

    /**
     * Checking goes on past the first empty field so that every one is flagged; focus ends on the
     * last field flagged, since erreur requests focus each time.
     */
    boolean obligatoires(EditText... fields) {
        boolean remplis = true;
        for (EditText field : fields) {
            if (texte(field).isEmpty()) {
                erreur(field, R.string.formulaire_obligatoire);
                remplis = false;
            }
        }
        return remplis;
    }

    void erreur(EditText field, int message) {
        field.setError(getString(message));
        field.requestFocus();
    }

    void message(int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    static String texte(EditText field) {
        return field.getText().toString().trim();
    }
}
