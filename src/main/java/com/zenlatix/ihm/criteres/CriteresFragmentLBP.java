package com.zenlatix.ihm.criteres;

import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.Criteres;
import com.zenlatix.ihm.criteres.avances.CriteresAvancesFragmentLBP;

import org.androidannotations.annotations.*;

/** The investment criteria popup: the budget (prixMax) follows from down payment, monthly payment and duration. */
@EFragment(R.layout.criteres_fragment_labonnepierre)
public class CriteresFragmentLBP extends CriteresPopup implements SeekBar.OnSeekBarChangeListener {

    @ViewById TextView apportTitle, mensualiteTitle, dureeTitle, tvApport, tvMensualite, tvDuree, tvIncludeRents;
    @ViewById SeekBar seekbarApport, seekbarMensualite, seekbarDuree;
    @ViewById Switch includeRentsSwitch;
    TextView tvBudget;

    /** The seekbars' positions and the switch of the budget in use. */
    int apport, mensualite, duree = 15;
    boolean loyers;

    @AfterViews
    void init() {
        tvBudget = (TextView) getView().findViewById(R.id.tvBudget);
        seekbarApport.setOnSeekBarChangeListener(this);
        seekbarMensualite.setOnSeekBarChangeListener(this);
        seekbarDuree.setOnSeekBarChangeListener(this);
        includeRentsSwitch.setOnCheckedChangeListener((button, checked) -> afficher());
        boutons(CriteresActivity.AVANCES_LBP, CriteresAvancesFragmentLBP.CLES);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        afficher();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    void effacerTout() {
        apport = mensualite = 0;
        super.effacerTout();
    }

    @Override
    void write() {
        apport = seekbarApport.getProgress();
        mensualite = seekbarMensualite.getProgress();
        duree = seekbarDuree.getProgress();
        loyers = includeRentsSwitch.isChecked();
        long budget = budget();
        Criteres.set("prixMax", budget > 0 ? "" + budget : null);
    }

    @Override
    void show() {
        super.show();
        seekbarApport.setProgress(apport);
        seekbarMensualite.setProgress(mensualite);
        seekbarDuree.setProgress(duree);
        includeRentsSwitch.setChecked(loyers);
        afficher();
    }

    void afficher() {
        tvApport.setText(getString(R.string.criteres_euros, apport()));
        tvMensualite.setText(getString(R.string.criteres_euros_mois, mensualite()));
        tvDuree.setText(getString(R.string.criteres_ans, duree()));
        long budget = budget();
        tvBudget.setText(budget > 0 ? getString(R.string.criteres_budget_lbp, budget) : getString(R.string.criteres_sans_limite));
    }

    int apport() {
        return seekbarApport.getProgress() * 5000;
    }

    int mensualite() {
        return seekbarMensualite.getProgress() * 50;
    }

    int duree() {
        return seekbarDuree.getProgress() + 5;
    }

    /**
     * The price the seekbars can pay, by the budget screen's computation; 0 for no limit. With rents, every property
     * is taken to yield rentabiliteMin (else a default yield): its rent, prix * rendement / 1200 a month, adds to the
     * monthly payment, so prix = financable(apport, mensualite) + prix * rendement / 1200 * financable(0, 1).
     */
    long budget() {
        double taux = Double.parseDouble(getString(R.string.criteres_taux));
        double budget = prixFinancable(apport(), mensualite(), taux, duree());
        if (includeRentsSwitch.isChecked()) {
            double rendement = Double.parseDouble(Criteres.has("rentabiliteMin") ? Criteres.params.get("rentabiliteMin")
                    : getString(R.string.criteres_rendement));
            double reste = 1 - rendement / 1200 * prixFinancable(0, 1, taux, duree());
            budget = reste > 0 ? budget / reste : 0;
        }
        return (long) budget;
    }

    // TEMPORARY until CriteresBudgetFragment.prixFinancable lands on main.
    private static double prixFinancable(double apport, double mensualite, double taux, int duree) {
        double i = taux / 1200;
        return apport + mensualite * (1 - Math.pow(1 + i, -12 * duree)) / i;
    }
}
