/*
 * Robolectric tests of the account flows against the stub server: the drawer's logout for a
 * logged-in client, account creation, exact-password sign-in, mismatched passwords, and the client
 * area's news for each role. compte drives the creation form from the drawer and waits for both
 * spinners to load before filling it. nouvelles compares the area's two lists with the latest
 * three stub records of a role.
 */
package com.zenlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.view.*;
import android.widget.*;

import com.zenlatix.data.*;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.extranet.accueil.AccueilActivity_;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class CompteTest extends AppTest {

    static Menu menu(Activity activity, int navigationView) {
        return ((NavigationView) activity.findViewById(navigationView)).getMenu();
    }

    /** Waits for the client area's informations and news: the latest three of the role. */
    static void nouvelles(AccueilActivity_ area, String role) {
        // Both progress bars are gone only once both requests have ended, so the lists are final.
        waitUntil(() -> gone(area, R.id.progressBarInfos) && gone(area, R.id.progressBarActualites));
        // Each row is compared as date, title and text joined by line breaks, latest first.
        assertEquals(derniers("informations", "role", role, 3, "date", "titre", "texte"), rows(area, R.id.infosListView));
        assertEquals(derniers("actualites", "role", role, 3, "date", "titre", "texte"), rows(area, R.id.actualitesListView));
    }

    static MainActivity_ compte(String email, String confirmation) {
        MainActivity_ main = startMain();
        menu(main, R.id.navViewInternal).performIdentifierAction(R.id.nav_compte, 0);
        // Creation reads the chosen country and agency, so filling waits until both lists have
        // loaded.
        waitUntil(() -> gone(main, R.id.paysProgressBar) && gone(main, R.id.agenceProgressBar));
        // Values and fields are paired by index.
        String[] values = {"Lefèvre", "Claire", email, "06 11 22 33 44", "secret", confirmation};
        int[] fields = {R.id.nomEditText, R.id.prenomEditText, R.id.emailEditText, R.id.telephoneEditText,
                R.id.mdpEditText, R.id.mdpConfirmationEditText};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) main.findViewById(fields[i])).setText(values[i]);
        }
        // Creation stops with a toast unless this box is ticked.
        main.findViewById(R.id.autorisationCheckbox).performClick();
        // The request runs asynchronously; each caller waits for whatever outcome it checks.
        main.findViewById(R.id.enregistrerButton).performClick();
        return main;
    }

    @Test
    public void drawerOffersLogoutToALoggedInClientOnly() {
        // The client is set before startup, so the drawer is built for a logged-in client.
        Api.setClient(RuntimeEnvironment.getApplication(), client("marie.durand@example.com"));
        MainActivity_ main = startMain();
        MenuItem compte = menu(main, R.id.navViewInternal).findItem(R.id.nav_compte);
        assertEquals(View.VISIBLE, main.findViewById(R.id.navViewLogout).getVisibility());
        assertEquals("Mon espace client", compte.getTitle());

        // Logout clears the stored client and updates the drawer at once, with no wait.
        menu(main, R.id.navViewLogout).performIdentifierAction(R.id.nav_logout, 0);
        assertNull(Api.client(main));
        assertEquals(View.GONE, main.findViewById(R.id.navViewLogout).getVisibility());
        assertEquals("Mon compte", compte.getTitle());
    }

    @Test
    public void validAccountIsStoredLogsInAndOpensTheClientArea() {
        MainActivity_ main = compte("claire.lefevre@example.com", "secret");
        // Waits for connecter, run from the POST reply.
        waitUntil(() -> Api.client(main) != null);

        Record stored = client("claire.lefevre@example.com");
        // The test never picks an agency, so A1 comes from the spinner's default selection.
        assertEquals("A1", stored.str("agence"));
        assertEquals(List.of("acquereur"), stored.strings("roles"));
        assertEquals(stored.str("id"), Api.client(main).str("id"));
        // connecter starts the client area from the main activity.
        assertEquals(AccueilActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInTakesTheExactPasswordOnly() {
        MainActivity_ main = startMain();
        menu(main, R.id.navViewInternal).performIdentifierAction(R.id.nav_compte, 0);
        waitUntil(() -> gone(main, R.id.paysProgressBar));
        // Switches the form to sign-in mode.
        click(main, R.id.loginText);
        type(main, R.id.emailEditText, "marie.durand@example.com");
        // Differs from the stored password only in case, and must be refused.
        type(main, R.id.mdpEditText, "SECRET");
        click(main, R.id.enregistrerButton);
        waitUntil(() -> main.getString(R.string.client_identifiants).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Api.client(main));

        type(main, R.id.mdpEditText, "secret");
        click(main, R.id.enregistrerButton);
        waitUntil(() -> Api.client(main) != null);
        assertEquals("Durand", Api.client(main).str("nom"));
    }

    @Test
    public void differingPasswordsAreRefused() {
        MainActivity_ main = compte("claire.roux@example.com", "secreT");
        // The mismatch is caught before any request, so the error is already set when compte
        // returns.
        assertNotNull(((TextView) main.findViewById(R.id.mdpConfirmationEditText)).getError());
    }

    @Test
    public void clientAreaShowsTheNameAndTheNewsOfEachRole() {
        AccueilActivity_ area = accueil("marie.durand@example.com");
        assertEquals("Marie Durand", text(area, R.id.clientName));
        // This client's area opens on the vendeur role with the complete menu; switching role
        // shows the acquereur news and the incomplete menu.
        nouvelles(area, "vendeur");
        assertEquals(View.VISIBLE, area.findViewById(R.id.completeMenuLayout).getVisibility());

        shadowOf(area).clickMenuItem(R.id.switchRole);
        nouvelles(area, "acquereur");
        assertEquals(View.VISIBLE, area.findViewById(R.id.incompleteMenuLayout).getVisibility());
    }
}
