/*
 * The investment criteria popup. Three seekbars give a down payment, monthly payment and duration,
 * and their values are shown as they move. On search, write turns them into a prixMax criterion.
 * budget uses CriteresBudgetFragment.prixFinancable with the rate from resources, and with rents
 * included it raises the price by the rent the property is assumed to yield.
 */
package com.zenlatix.ihm.criteres;

import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.Criteres;
import com.zenlatix.ihm.criteres.avances.CriteresAvancesFragmentLBP;
import com.zenlatix.ihm.criteres.budget.CriteresBudgetFragment;

import org.androidannotations.annotations.*;

/** The investment criteria popup: the budget (prixMax) follows from down payment, monthly payment and duration. */
@EFragment(R.layout.criteres_fragment_labonnepierre)
public class CriteresFragmentLBP extends CriteresPopup implements SeekBar.OnSeekBarChangeListener {

    @ViewById TextView apportTitle, mensualiteTitle, dureeTitle, tvApport, tvMensualite, tvDuree, tvIncludeRents;
    @ViewById SeekBar seekbarApport, seekbarMensualite, seekbarDuree;
    @ViewById Switch includeRentsSwitch;

    @AfterViews
    void init() {
        seekbarApport.setOnSeekBarChangeListener(this);
        seekbarMensualite.setOnSeekBarChangeListener(this);
        seekbarDuree.setOnSeekBarChangeListener(this);
        boutons(CriteresActivity.AVANCES_LBP, CriteresAvancesFragmentLBP.CLES);
        afficher();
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
        // Only the two amount bars reset; the duration keeps its position.
        seekbarApport.setProgress(0);
        seekbarMensualite.setProgress(0);
        super.effacerTout();
    }

    @Override
    void write() {
        long budget = budget();
        // With both amounts at 0 the budget is 0, and prixMax is cleared rather than set to 0.
        Criteres.set("prixMax", budget > 0 ? "" + budget : null);
    }

    void afficher() {
        tvApport.setText(getString(R.string.criteres_euros, apport()));
        tvMensualite.setText(getString(R.string.criteres_euros_mois, mensualite()));
        tvDuree.setText(getString(R.string.criteres_ans, duree()));
    }

    int apport() {
        // Down payment moves in steps of 5000, monthly payment in steps of 50, and duration by one
        // year from 5.
        return seekbarApport.getProgress() * 5000;
    }

    int mensualite() {
        return seekbarMensualite.getProgress() * 50;
    }

    int duree() {
        return seekbarDuree.getProgress() + 5;
    }

    /** The price the seekbars can pay (0: no limit); with rents, prix * rendement / 1200 a month adds to the payment. */
    long budget() {
        double taux = Double.parseDouble(getString(R.string.criteres_taux));
        double budget = CriteresBudgetFragment.prixFinancable(apport(), mensualite(), taux, duree());
        if (includeRentsSwitch.isChecked()) {
            // rentabiliteMin from the advanced criteria, when set, replaces the default yield.
            double rendement = Double.parseDouble(Criteres.has("rentabiliteMin") ? Criteres.params.get("rentabiliteMin")
                    : getString(R.string.criteres_rendement));
            // With rent, price P solves P = B + P·y/1200·A, where A is what 1 a month repays, so P
            // = B / (1 − y/1200·A). For y = 6 and A = 150, reste is 0.25 and the budget is
            // multiplied by 4.
            double reste = 1 - rendement / 1200 * CriteresBudgetFragment.prixFinancable(0, 1, taux, duree());
            // When the rent alone would cover the payment, reste ≤ 0 and the budget is 0, so write
            // sets no prixMax.
            budget = reste > 0 ? budget / reste : 0;
        }
        return (long) budget;
    }
}
