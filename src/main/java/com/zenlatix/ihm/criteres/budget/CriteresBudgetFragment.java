/*
 * The budget sub-screen. From the down payment, monthly payment, rate and the spinner's duration,
 * it recomputes the financeable price on every edit and shows it rounded. Valider stores that
 * price as prixMax and ends CriteresActivity with RESULT_OK. The financing link opens
 * ContactFragment in FINANCEMENT context with the figures as its message. The investment popup
 * also uses the static prixFinancable.
 */
package com.zenlatix.ihm.criteres.budget;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.*;
import android.view.View;
import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.Criteres;
import com.zenlatix.ihm.biens.AssetLightView;
import com.zenlatix.ihm.contact.*;
import com.zenlatix.ihm.criteres.CriteresActivity;

import org.androidannotations.annotations.*;

/** The price one can finance from a down payment and a monthly payment. */
@EFragment(R.layout.criteres_budget_from_mensualite_fragment)
public class CriteresBudgetFragment extends Fragment implements TextWatcher, AdapterView.OnItemSelectedListener {

    @ViewById LinearLayout etudierFinancement;
    @ViewById ImageButton infoButtonPrice, infoButtonApport, infoButtonVariable, infoButtonDuree, infoButtonTaux,
            infoButtonResultat;
    @ViewById ImageView etudierFinancementButton;
    @ViewById Button validerButton;
    @ViewById Spinner spMensualiteDuree;
    @ViewById EditText etMensualiteApport, etMensualiteMensualite, etMensualiteTaux;
    @ViewById TextView tvMensualitePrice, tvVariableTitre, tvResultatTitre, tvResultat;

    /** Loan an annuity of this monthly payment repays over these years at this yearly rate (%), plus the down payment. */
    public static double prixFinancable(double apport, double mensualite, double tauxAnnuel, int annees) {
        // Annuity present value with monthly rate r: 1000 a month at 4 % over 20 years gives r ≈
        // 0.00333, n = 240 and a loan of about 165,000.
        int n = annees * 12;
        double r = tauxAnnuel / 1200;
        // A zero rate would divide by zero, so the payments are simply added up.
        return apport + (r == 0 ? mensualite * n : mensualite * (1 - Math.pow(1 + r, -n)) / r);
    }

    @AfterViews
    void init() {
        double prix = getActivity().getIntent().getDoubleExtra(CriteresActivity.PRIX, 0);
        // A prix of 0, as the criteria popup passes, hides the whole row holding the price text.
        if (prix > 0) {
            tvMensualitePrice.setText(getString(R.string.budget_prix_bien, AssetLightView.format(prix)));
        } else {
            ((View) tvMensualitePrice.getParent()).setVisibility(View.GONE);
        }
        // Position 2 is 20 years under resultat's 10 + 5·position mapping.
        spMensualiteDuree.setSelection(2);
        spMensualiteDuree.setOnItemSelectedListener(this);
        etMensualiteApport.addTextChangedListener(this);
        etMensualiteMensualite.addTextChangedListener(this);
        etMensualiteTaux.addTextChangedListener(this);
        info(infoButtonPrice, R.string.budget_info_prix);
        info(infoButtonApport, R.string.budget_info_apport);
        info(infoButtonVariable, R.string.budget_info_mensualite);
        info(infoButtonDuree, R.string.budget_info_duree);
        info(infoButtonTaux, R.string.budget_info_taux);
        info(infoButtonResultat, R.string.budget_info_resultat);
        validerButton.setOnClickListener(v -> valider());
        etudierFinancement.setOnClickListener(v -> etudierFinancement());
    }

    void info(View button, int message) {
        button.setOnClickListener(v -> new AlertDialog.Builder(getActivity()).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show());
    }

    static double nombre(EditText field) {
        // Accepts a decimal comma, so "3,5" parses as 3.5; an empty field throws
        // NumberFormatException.
        return Double.parseDouble(field.getText().toString().replace(',', '.'));
    }

    /** The price one can finance, or null while a field is empty or malformed. */
    Double resultat() {
        try {
            // Spinner position p means 10 + 5p years, so the spinner's entries must read 10, 15,
            // 20… in order.
            return prixFinancable(nombre(etMensualiteApport), nombre(etMensualiteMensualite), nombre(etMensualiteTaux),
                    10 + 5 * spMensualiteDuree.getSelectedItemPosition());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    void calculer() {
        Double resultat = resultat();
        // An incomplete form clears the result; otherwise the price is rounded to whole units
        // before formatting.
        tvResultat.setText(resultat == null ? "" : getString(R.string.prix, AssetLightView.format(Math.round(resultat))));
    }

    void valider() {
        Double resultat = resultat();
        if (resultat == null) {
            Toast.makeText(getActivity(), R.string.budget_incomplet, Toast.LENGTH_SHORT).show();
        } else {
            // Stored as a whole-number string: 165024.6 gives "165025".
            Criteres.set("prixMax", String.valueOf(Math.round(resultat)));
            CriteresActivity.valider(this);
        }
    }

    /** Asks the agency to study the financing, the figures in the message. */
    void etudierFinancement() {
        // With an incomplete form the contact message starts empty; otherwise it holds the raw
        // field texts and the result as shown.
        String message = resultat() == null ? null : getString(R.string.budget_message, etMensualiteApport.getText(),
                etMensualiteMensualite.getText(), etMensualiteTaux.getText(), spMensualiteDuree.getSelectedItem(), tvResultat.getText());
        // Replaces this screen inside CriteresActivity and adds to the back stack, so back, or a
        // sent message, returns here.
        getActivity().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, ContactFragment_.builder()
                .contextContact(ContactFragment.ContextContact.FINANCEMENT).assetDesc(message).build()).addToBackStack(null).commit();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit recomputes from all three fields, so it does not matter which field changed.
        calculer();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A new duration also recomputes the result.
        calculer();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
