package com.zenlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlatix.data.Criteres;
import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.criteres.CriteresActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class BudgetTest extends AppTest {

    MainActivity_ main;
    Intent intent;

    /** Opens a criteria sub-screen (request 42) from the main screen. */
    CriteresActivity open(String ecran) {
        main = startMain();
        CriteresActivity.start(main, ecran, 0);
        intent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CriteresActivity.class, intent).setup().get();
    }

    void back(Activity sub) {
        shadowOf(main).receiveResult(intent, shadowOf(sub).getResultCode(), null);
    }

    @Test
    public void advancedCriteriaListOnlyPropertiesWithTheFeature() {
        CriteresActivity sub = open(CriteresActivity.AVANCES);
        sub.findViewById(R.id.poolCheckbox).performClick();
        sub.findViewById(R.id.validerButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sub).getResultCode());
        back(sub);
        List<Integer> expected = new ArrayList<>();
        for (JSONObject bien : server.collection("biens")) {
            if (bien.optBoolean("pool")) {
                expected.add(bien.optInt("id"));
            }
        }
        assertTrue(expected.size() < server.collection("biens").size());
        waitUntil(() -> listedIds(main).equals(expected));
    }

    @Test
    public void budgetShowsTheAnnuityPriceAndNothingForAnEmptyField() {
        CriteresActivity sub = open(CriteresActivity.BUDGET);
        ((EditText) sub.findViewById(R.id.etMensualiteApport)).setText("20000");
        ((EditText) sub.findViewById(R.id.etMensualiteMensualite)).setText("1000");
        EditText taux = (EditText) sub.findViewById(R.id.etMensualiteTaux);
        taux.setText("3");
        TextView resultat = (TextView) sub.findViewById(R.id.tvResultat);
        double r = 0.03 / 12;
        long expected = Math.round(20000 + 1000 * (1 - Math.pow(1 + r, -240)) / r);
        assertEquals(String.valueOf(expected), resultat.getText().toString().replaceAll("\\D", ""));
        taux.setText("");
        assertEquals("", resultat.getText().toString());
    }

    @Test
    public void cancelledSubScreenChangesNothing() {
        CriteresActivity sub = open(CriteresActivity.AVANCES);
        List<Integer> before = listedIds(main);
        sub.findViewById(R.id.poolCheckbox).performClick();
        sub.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sub).getResultCode());
        back(sub);
        assertTrue(Criteres.params.isEmpty());
        assertEquals(before, listedIds(main));
    }
}
