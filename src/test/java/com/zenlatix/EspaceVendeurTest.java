/*
 * Tests the client area as a seller sees it. documents opens the area for a client email and taps
 * the documents cell; statistiques then waits for the tab host and selects tab 0. Tests compare
 * the statistics, the reports, the advisor photo and the agency details with the test server's
 * collections. They also check the area after recreation and the move to the contact screen for a
 * simple mandate.
 */
package com.zenlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.*;

import com.zenlatix.data.Api;
import com.zenlatix.ihm.contact.ContactFragment;
import com.zenlatix.ihm.extranet.accueil.AccueilActivity_;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

public class EspaceVendeurTest extends AppTest {

    /** Opens the client's area and taps its documents cell, shown to a seller. */
    static AccueilActivity_ documents(String email) {
        AccueilActivity_ area = accueil(email);
        View cell = area.findViewById(R.id.menuCellDocuments);
        // isShown needs the cell and every ancestor visible, so this client must be offered the
        // documents cell.
        assertTrue(cell.isShown());
        cell.performClick();
        return area;
    }

    /** Opens the documents of a client under mandate on the statistics tab. */
    static AccueilActivity_ statistiques(String email) {
        AccueilActivity_ area = documents(email);
        // The tab host only appears once the documents screen has loaded, so it is awaited before
        // tab 0 is chosen.
        waitUntil(() -> area.findViewById(android.R.id.tabhost) != null);
        ((TabHost) area.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        return area;
    }

    @Test
    public void statisticsOfAnExclusiveMandateAreTheStandIns() {
        AccueilActivity_ area = statistiques("marie.durand@example.com");
        // The first mandate in the server data is taken as this client's mandate.
        JSONObject mandat = server.collection("mandats").get(0);
        // Values are read only once the reports progress bar is gone.
        waitUntil(() -> gone(area, R.id.comptesRendusProgressBar));

        assertEquals(mandat.optString("visites"), text(area, R.id.nbVisites));
        assertEquals(mandat.optString("offres"), text(area, R.id.nbOffres));
        // Expected rows come from derniers over comptesRendus for this mandate's id, and the list
        // must match them row for row.
        assertEquals(derniers("comptesRendus", "mandatId", mandat.optString("id"), 9, "date", "texte"),
                rows(area, R.id.comptesRendusListView));
    }

    @Test
    public void contactsShowTheAdvisorsPhoto() {
        AccueilActivity_ area = statistiques("marie.durand@example.com");
        ((TabHost) area.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Tab 1 holds the contacts; passes once the advisor image has loaded at width 32.
        waitForImages(() -> imageWidth(area.findViewById(R.id.conseillerImageView)) == 32);
    }

    @Test
    public void recreatedAreaKeepsTheMandateScreen() {
        // The client is stored with Api.setClient before building, so the controller owns the
        // activity and can recreate it.
        Api.setClient(RuntimeEnvironment.getApplication(), client("marie.durand@example.com"));
        ActivityController<AccueilActivity_> controller = Robolectric.buildActivity(AccueilActivity_.class).setup();
        controller.get().findViewById(R.id.menuCellDocuments).performClick();
        waitUntil(() -> controller.get().findViewById(android.R.id.tabhost) != null);
        AccueilActivity_ area = controller.recreate().get();
        // After recreation the mandate content must show without tapping the documents cell again.
        assertTrue(area.findViewById(R.id.extranetContent).isShown());
        ((TabHost) area.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        assertEquals(server.collection("mandats").get(0).optString("visites"), text(area, R.id.nbVisites));
    }

    @Test
    public void simpleMandateGivesWayToTheContactOffer() {
        AccueilActivity_ area = statistiques("paul.petit@example.com");
        // Waits for the simple-mandate popup to exist, then it must be visible while the
        // statistics stay hidden.
        waitUntil(() -> area.findViewById(R.id.popupMandatSimple) != null);
        assertEquals(View.VISIBLE, area.findViewById(R.id.popupMandatSimple).getVisibility());
        assertEquals(View.GONE, area.findViewById(R.id.statistiquesLayout).getVisibility());

        area.findViewById(R.id.nousContacterButton).performClick();
        // Passes once the content fragment is a ContactFragment whose contextContact argument is
        // VENDEUR.
        waitUntil(() -> area.getSupportFragmentManager().findFragmentById(R.id.extranetContent) instanceof ContactFragment contact
                && contact.getArguments().getSerializable("contextContact") == ContactFragment.ContextContact.VENDEUR);
    }

    @Test
    public void withoutMandateChoosingAnAgencyShowsItsDetails() {
        AccueilActivity_ area = documents("jean.martin@example.com");
        waitUntil(() -> gone(area, R.id.agenceProgressBar));
        JSONObject agence = server.collection("agences").get(1);

        ((Spinner) area.findViewById(R.id.agenceSpinner)).setSelection(1);
        // Spinner position 1 is expected to show the server's second agency; its name is awaited,
        // then its address is checked.
        waitUntil(() -> text(area, R.id.tvAgencyName).equals(agence.optString("nom")));
        assertTrue(area.findViewById(R.id.agenceCoordonneesLayout).isShown());
        assertEquals(agence.optString("adresse"), text(area, R.id.tvAgencyAddress));
    }
}
