/*
 * Checks the criteria popup and the price sorting of the property list against the test server's
 * biens collection. Each test sets criteria by clicking controls or by writing Criteres directly,
 * then starts the main activity. It compares the listed ids with ids filtered or sorted from the
 * server data. One test instead points the server URL preference at an unreachable address and
 * expects the error text.
 */
package com.zenlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import com.zenlatix.data.*;
import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.utils.ZenlatixRangeBar;

import org.junit.Test;
import org.robolectric.*;

import java.util.*;

public class CriteresTest extends AppTest {

    @Test
    public void listsExactlyTheMatchingProperties() {
        MainActivity_ main = startMain();
        click(main, R.id.btnCriteres);
        click(main, R.id.acheterToggle);
        click(main, R.id.appartementCheckbox);
        click(main, R.id.piece2Checkbox);
        ((ZenlatixRangeBar) main.findViewById(R.id.rangebar_budget)).setThumbs(150000, 300000);
        click(main, R.id.rechercherButton);
        waitForSearch(main);
        assertEquals(ids(b -> b.optString("transaction").equals("achat") && b.optString("type").equals("appartement")
                && b.optInt("pieces") == 2 && b.optDouble("prix") >= 150000 && b.optDouble("prix") <= 300000), listedIds(main));
        // The popup must have closed once the search has run.
        assertEquals(View.GONE, main.findViewById(R.id.popupCriteres).getVisibility());
    }

    @Test
    public void sortsTheResultsByPrice() {
        MainActivity_ main = startMain();
        // Expected order comes from sorting the server's properties by price; the result is copied
        // into an ArrayList because Stream.toList is unmodifiable and Collections.reverse must
        // change it.
        List<Integer> ids = new ArrayList<>(server.collection("biens").stream()
                .sorted(Comparator.comparingDouble(b -> b.optDouble("prix"))).map(b -> b.optInt("id")).toList());
        shadowOf(main).clickMenuItem(R.id.sortPriceAsc);
        assertEquals(ids, listedIds(main));
        // Descending order is expected to be exactly the ascending list reversed.
        Collections.reverse(ids);
        shadowOf(main).clickMenuItem(R.id.sortPriceDesc);
        assertEquals(ids, listedIds(main));
    }

    @Test
    public void saysWhenTheServerIsUnreachable() {
        // Port 1 on loopback is written before the activity starts, so the very first search
        // fails; commit writes synchronously, so the value is in place when read.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Api.PREF_SERVER_URL, "http://127.0.0.1:1/").commit();
        MainActivity_ main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyText).getVisibility());
        assertEquals(main.getString(R.string.erreur_serveur), text(main, R.id.emptyText));
    }

    @Test
    public void cancelLeavesTheCriteria() {
        // Criteria set before start must come back unchanged after the popup is cancelled.
        Criteres.set("transaction", "location");
        MainActivity_ main = startMain();
        click(main, R.id.btnCriteres);
        click(main, R.id.acheterToggle);
        click(main, R.id.maisonCheckbox);
        click(main, R.id.annulerButton);
        // Cancel must leave Criteres.params holding only the transaction entry, with no trace of
        // the clicks.
        assertEquals(Collections.singletonMap("transaction", "location"), Criteres.params);
        click(main, R.id.btnCriteres);
        assertTrue(((CompoundButton) main.findViewById(R.id.louerToggle)).isChecked());
        assertFalse(((CompoundButton) main.findViewById(R.id.acheterToggle)).isChecked());
        assertFalse(((CompoundButton) main.findViewById(R.id.maisonCheckbox)).isChecked());
    }
}
