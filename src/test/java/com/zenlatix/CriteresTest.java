package com.zenlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import com.zenlatix.data.Api;
import com.zenlatix.data.Criteres;
import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.utils.ZenlatixRangeBar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class CriteresTest extends AppTest {

    /** The ids of the stand-in's properties that pass the filter. */
    static List<Integer> ids(Predicate<JSONObject> filter) {
        List<Integer> ids = new ArrayList<>();
        for (JSONObject bien : server.collection("biens")) {
            if (filter.test(bien)) {
                ids.add(bien.optInt("id"));
            }
        }
        return ids;
    }

    static void click(MainActivity_ main, int id) {
        main.findViewById(id).performClick();
    }

    static void waitForSearch(MainActivity_ main) {
        waitUntil(() -> !text(main, R.id.emptyText).equals(main.getString(R.string.chargement)));
    }

    /** Searches to buy a 2 rooms apartment from 150 000 to 300 000 €. */
    static void search(MainActivity_ main) {
        click(main, R.id.btnCriteres);
        click(main, R.id.acheterToggle);
        click(main, R.id.appartementCheckbox);
        click(main, R.id.piece2Checkbox);
        ((ZenlatixRangeBar) main.findViewById(R.id.rangebar_budget)).setThumbs(150000, 300000);
        click(main, R.id.rechercherButton);
        waitForSearch(main);
    }

    @Test
    public void listsExactlyTheMatchingProperties() {
        MainActivity_ main = startMain();
        search(main);
        assertEquals(ids(b -> b.optString("transaction").equals("achat") && b.optString("type").equals("appartement")
                && b.optInt("pieces") == 2 && b.optDouble("prix") >= 150000 && b.optDouble("prix") <= 300000), listedIds(main));
        assertEquals(View.GONE, main.findViewById(R.id.popupCriteres).getVisibility());
        assertEquals(main.getString(R.string.criteres_actifs), text(main, R.id.btnCriteresLabel));
    }

    @Test
    public void sortsTheResultsByPrice() {
        MainActivity_ main = startMain();
        search(main);
        Map<Integer, Double> prix = new HashMap<>();
        for (JSONObject bien : server.collection("biens")) {
            prix.put(bien.optInt("id"), bien.optDouble("prix"));
        }
        List<Integer> ids = listedIds(main);
        ids.sort(Comparator.comparing(prix::get));
        shadowOf(main).clickMenuItem(R.id.sortPriceAsc);
        assertEquals(ids, listedIds(main));
        Collections.reverse(ids);
        shadowOf(main).clickMenuItem(R.id.sortPriceDesc);
        assertEquals(ids, listedIds(main));
    }

    @Test
    public void saysWhenTheServerIsUnreachable() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Api.PREF_SERVER_URL, "http://127.0.0.1:" + port + "/").commit();
        MainActivity_ main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyText).getVisibility());
        assertEquals(main.getString(R.string.erreur_serveur), text(main, R.id.emptyText));
        assertTrue(listedIds(main).isEmpty());
    }

    @Test
    public void cancelLeavesTheCriteria() {
        Criteres.set("transaction", "location");
        MainActivity_ main = startMain();
        click(main, R.id.btnCriteres);
        click(main, R.id.acheterToggle);
        click(main, R.id.maisonCheckbox);
        click(main, R.id.annulerButton);
        assertEquals(Collections.singletonMap("transaction", "location"), Criteres.params);
        click(main, R.id.btnCriteres);
        assertTrue(((CompoundButton) main.findViewById(R.id.louerToggle)).isChecked());
        assertFalse(((CompoundButton) main.findViewById(R.id.acheterToggle)).isChecked());
        assertFalse(((CompoundButton) main.findViewById(R.id.maisonCheckbox)).isChecked());
    }
}
