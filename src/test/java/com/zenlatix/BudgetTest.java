/*
 * Robolectric tests of the criteria sub-screens reached through the criteria popup: advanced
 * criteria, the budget calculator with its financing request, and cancelling. Each test starts the
 * main screen and opens a sub-screen, then acts on it. Where the result matters, the test hands it
 * back before checking the listed properties or the stub server's contacts.
 */
package com.zenlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zenlatix.data.Criteres;
import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.criteres.CriteresActivity;

import org.junit.Test;

import java.util.*;

public class BudgetTest extends AppTest {

    MainActivity_ main;

    /** Opens a criteria sub-screen (request 42) through the criteria popup's button. */
    CriteresActivity open(int button) {
        main = startMain();
        click(main, R.id.btnCriteres);
        return open(main, button);
    }

    @Test
    public void advancedCriteriaListOnlyPropertiesWithTheFeature() {
        CriteresActivity sub = open(R.id.criteresAvancesButton);
        sub.findViewById(R.id.poolCheckbox).performClick();
        sub.findViewById(R.id.validerButton).performClick();
        // The result reaches the main screen only through back; the new search then runs
        // asynchronously, hence the wait for the ids.
        back(main, sub);
        waitUntil(() -> listedIds(main).equals(ids(b -> b.optBoolean("pool"))));
    }

    @Test
    public void budgetShowsTheAnnuityPriceAndNothingForAnEmptyField() {
        CriteresActivity sub = open(R.id.budgetButton);
        ((TextView) sub.findViewById(R.id.etMensualiteApport)).setText("20000");
        ((TextView) sub.findViewById(R.id.etMensualiteMensualite)).setText("1000");
        TextView taux = (TextView) sub.findViewById(R.id.etMensualiteTaux), resultat = (TextView) sub.findViewById(R.id.tvResultat);
        taux.setText("3");
        // The expected price is the deposit plus the present value of 240 monthly payments at 3 %
        // a year. With r = 0.0025, 1000·(1 − 1.0025^−240)/r is about 180,300, so the total is
        // about 200,300.
        double r = 0.03 / 12;
        // Formatting characters are stripped, so only the digits are compared.
        assertEquals("" + Math.round(20000 + 1000 * (1 - Math.pow(1 + r, -240)) / r), resultat.getText().toString().replaceAll("\\D", ""));
        taux.setText("");
        // An empty rate clears the result instead of leaving the last figure.
        assertEquals("", resultat.getText().toString());
    }

    @Test
    public void financingRequestReachesTheServerWithTheFigures() {
        CriteresActivity sub = open(R.id.budgetButton);
        type(sub, R.id.etMensualiteApport, "20000");
        type(sub, R.id.etMensualiteMensualite, "1000");
        type(sub, R.id.etMensualiteTaux, "3");
        String prix = text(sub, R.id.tvResultat);
        sub.findViewById(R.id.etudierFinancement).performClick();
        // Runs pending main-thread work, so the contact form opened by the button is in place
        // before it is filled.
        shadowOf(Looper.getMainLooper()).idle();
        String email = fillContact(sub);
        shadowOf(sub).clickMenuItem(R.id.send);
        // The stored contact must carry the e-mail just generated, the FINANCEMENT context and the
        // price shown before the click.
        waitUntil(() -> sub.findViewById(R.id.tvResultat) != null && new ArrayList<>(server.collection("contacts")).stream()
                .anyMatch(c -> email.equals(c.optString("email")) && "FINANCEMENT".equals(c.optString("context"))
                        && c.optString("message").contains(prix)));
    }

    @Test
    public void cancelledSubScreenChangesNothing() {
        CriteresActivity sub = open(R.id.criteresAvancesButton);
        List<Integer> before = listedIds(main);
        sub.findViewById(R.id.poolCheckbox).performClick();
        // Back cancels, so the criteria params, cleared before each test, must stay empty and the
        // list unchanged.
        sub.onBackPressed();
        back(main, sub);
        assertTrue(Criteres.params.isEmpty());
        assertEquals(before, listedIds(main));
    }
}
