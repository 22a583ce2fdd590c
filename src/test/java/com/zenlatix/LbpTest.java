/*
 * Runs the criteria screen with the lbp preference on, written before each test so the activity
 * reads it at start. One test drives the contribution, monthly payment and duration seekbars and
 * checks the resulting budget filter. The other sets a yield range in the advanced criteria.
 */
package com.zenlatix;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.criteres.CriteresActivity;
import com.zenlatix.ihm.criteres.budget.CriteresBudgetFragment;
import com.zenlatix.ihm.utils.ZenlatixRangeBar;

import org.junit.*;
import org.robolectric.RuntimeEnvironment;

public class LbpTest extends AppTest {

    @Before
    public void lbp() {
        // commit writes synchronously, so the flag is set before startMain.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("lbp", true).commit();
    }

    @Test
    public void budgetFollowsTheSeekbars() {
        MainActivity_ main = startMain();
        click(main, R.id.btnCriteres);
        ((SeekBar) main.findViewById(R.id.seekbarApport)).setProgress(10);
        ((SeekBar) main.findViewById(R.id.seekbarMensualite)).setProgress(20);
        ((SeekBar) main.findViewById(R.id.seekbarDuree)).setProgress(15);
        // Progress 10, 20 and 15 must read 50000 €, 1000 €/month and 20 years.
        assertEquals(main.getString(R.string.criteres_euros, 50000), text(main, R.id.tvApport));
        assertEquals(main.getString(R.string.criteres_euros_mois, 1000), text(main, R.id.tvMensualite));
        assertEquals(main.getString(R.string.criteres_ans, 20), text(main, R.id.tvDuree));
        click(main, R.id.rechercherButton);
        waitForSearch(main);
        // The ceiling is computed with the app's own prixFinancable and the rate from the
        // criteres_taux string; every listed property must cost no more than it.
        double budget = CriteresBudgetFragment.prixFinancable(50000, 1000, Double.parseDouble(main.getString(R.string.criteres_taux)), 20);
        assertEquals(ids(b -> b.optDouble("prix") <= budget), listedIds(main));
    }

    @Test
    public void advancedCriteriaFilterByYield() {
        MainActivity_ main = startMain();
        click(main, R.id.btnCriteres);
        // The advanced criteria run in a separate CriteresActivity, and back returns from it to
        // the main screen before the search is awaited.
        CriteresActivity sub = open(main, R.id.criteresAvancesButton);
        ((ZenlatixRangeBar) sub.findViewById(R.id.rangebar_rentabilite)).setThumbs(4, 6);
        sub.findViewById(R.id.validerButton).performClick();
        back(main, sub);
        waitForSearch(main);
        // Both yield bounds, 4 and 6, are inclusive in the expected filter.
        assertEquals(ids(b -> b.optDouble("rentabilite") >= 4 && b.optDouble("rentabilite") <= 6), listedIds(main));
    }
}
