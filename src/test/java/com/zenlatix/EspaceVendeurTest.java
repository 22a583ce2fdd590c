package com.zenlatix;

import static com.zenlatix.CompteTest.accueil;
import static com.zenlatix.CompteTest.gone;
import static com.zenlatix.CompteTest.rows;
import static com.zenlatix.CompteTest.texte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TabHost;

import com.zenlatix.ihm.contact.ContactFragment;
import com.zenlatix.ihm.extranet.accueil.AccueilActivity_;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

public class EspaceVendeurTest extends AppTest {

    /** Opens the client's area and its documents cell. */
    static AccueilActivity_ documents(String email) {
        AccueilActivity_ area = accueil(email);
        area.findViewById(R.id.menuCellDocuments).performClick();
        return area;
    }

    /** Opens the documents of a client under mandate on the statistics tab. */
    static AccueilActivity_ statistiques(String email) {
        AccueilActivity_ area = documents(email);
        waitUntil(() -> area.findViewById(android.R.id.tabhost) != null);
        ((TabHost) area.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        return area;
    }

    static JSONObject mandat(String email) {
        String clientId = CompteTest.client(email).json.optString("id");
        return server.collection("mandats").stream().filter(m -> clientId.equals(m.optString("clientId"))).findFirst().get();
    }

    @Test
    public void statisticsOfAnExclusiveMandateAreTheStandIns() {
        AccueilActivity_ area = statistiques("marie.durand@example.com");
        JSONObject mandat = mandat("marie.durand@example.com");
        waitUntil(() -> gone(area, R.id.comptesRendusProgressBar) && gone(area, R.id.publicitesProgressBar));

        String[] keys = {"visites", "acheteurs", "emails", "vues", "presentations", "offres"};
        int[] ids = {R.id.nbVisites, R.id.nbAcheteurs, R.id.nbEmails, R.id.nbVues, R.id.nbPresentation, R.id.nbOffres};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(mandat.optString(keys[i]), texte(area, ids[i]));
        }
        List<Object> reports = server.collection("comptesRendus").stream()
                .filter(c -> mandat.optString("id").equals(c.optString("mandatId")))
                .sorted((a, b) -> b.optString("date").compareTo(a.optString("date")))
                .map(c -> c.optString("date") + "\n" + c.optString("texte")).collect(Collectors.toList());
        assertTrue(reports.size() > 1);
        assertEquals(reports, rows(area, R.id.comptesRendusListView));
    }

    @Test
    public void simpleMandateGivesWayToTheContactOffer() {
        assertEquals("simple", mandat("paul.petit@example.com").optString("typeMandat"));
        AccueilActivity_ area = statistiques("paul.petit@example.com");
        waitUntil(() -> area.findViewById(R.id.popupMandatSimple) != null);
        assertEquals(View.VISIBLE, area.findViewById(R.id.popupMandatSimple).getVisibility());
        assertEquals(View.GONE, area.findViewById(R.id.statistiquesLayout).getVisibility());

        area.findViewById(R.id.nousContacterButton).performClick();
        waitUntil(() -> area.getSupportFragmentManager().findFragmentById(R.id.extranetContent) instanceof ContactFragment);
        assertEquals(ContactFragment.ContextContact.VENDEUR, area.getSupportFragmentManager()
                .findFragmentById(R.id.extranetContent).getArguments().getSerializable("contextContact"));
    }

    @Test
    public void withoutMandateChoosingAnAgencyShowsItsDetails() {
        AccueilActivity_ area = documents("jean.martin@example.com");
        waitUntil(() -> gone(area, R.id.agenceProgressBar));
        JSONObject agence = server.collection("agences").get(1);

        ((Spinner) area.findViewById(R.id.agenceSpinner)).setSelection(1);
        waitUntil(() -> area.findViewById(R.id.agenceCoordonneesLayout).getVisibility() == View.VISIBLE
                && texte(area, R.id.tvAgencyName).equals(agence.optString("nom")));
        assertEquals(agence.optString("adresse"), texte(area, R.id.tvAgencyAddress));
        assertEquals(agence.optString("ville"), texte(area, R.id.tvAgencyCity));
    }
}
