package com.zenlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlatix.data.Api;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.extranet.accueil.AccueilActivity_;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CompteTest extends AppTest {

    /** A client of the stand-in, by e-mail. */
    static Record client(String email) {
        return new Record(server.collection("clients").stream().filter(c -> email.equals(c.optString("email"))).findFirst().get());
    }

    /** Logs the client in and opens the client area, its informations and news loaded. */
    static AccueilActivity_ accueil(String email) {
        Api.setClient(RuntimeEnvironment.getApplication(), client(email));
        AccueilActivity_ area = Robolectric.buildActivity(AccueilActivity_.class).setup().get();
        waitUntil(() -> gone(area, R.id.progressBarInfos) && gone(area, R.id.progressBarActualites));
        return area;
    }

    static boolean gone(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.GONE;
    }

    static String texte(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<Object> rows(Activity activity, int id) {
        ListAdapter adapter = ((ListView) activity.findViewById(id)).getAdapter();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i));
        }
        return rows;
    }

    static Menu menu(Activity activity, int navigationView) {
        return ((NavigationView) activity.findViewById(navigationView)).getMenu();
    }

    /** The stand-in's latest three items of a collection for a role, as the client area shows them. */
    static List<Object> nouvelles(String collection, String role) {
        return server.collection(collection).stream().filter(o -> role.equals(o.optString("role")))
                .sorted((a, b) -> b.optString("date").compareTo(a.optString("date"))).limit(3)
                .map(o -> o.optString("date") + "\n" + o.optString("titre") + "\n" + o.optString("texte"))
                .collect(Collectors.toList());
    }

    static MainActivity_ compte(String nom, String email, String mdp, String confirmation) {
        MainActivity_ main = startMain();
        menu(main, R.id.navViewInternal).performIdentifierAction(R.id.nav_compte, 0);
        waitUntil(() -> gone(main, R.id.paysProgressBar) && gone(main, R.id.agenceProgressBar));
        String[] values = {nom, "Claire", email, "06 11 22 33 44", mdp, confirmation};
        int[] fields = {R.id.nomEditText, R.id.prenomEditText, R.id.emailEditText, R.id.telephoneEditText,
                R.id.mdpEditText, R.id.mdpConfirmationEditText};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) main.findViewById(fields[i])).setText(values[i]);
        }
        ((CheckBox) main.findViewById(R.id.autorisationCheckbox)).setChecked(true);
        main.findViewById(R.id.enregistrerButton).performClick();
        return main;
    }

    @Test
    public void drawerOffersLogoutToALoggedInClientOnly() {
        Api.setClient(RuntimeEnvironment.getApplication(), client("marie.durand@example.com"));
        MainActivity_ main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.navViewLogout).getVisibility());
        assertEquals("Mon espace client", menu(main, R.id.navViewInternal).findItem(R.id.nav_compte).getTitle().toString());

        menu(main, R.id.navViewLogout).performIdentifierAction(R.id.nav_logout, 0);
        assertNull(Api.client(main));
        assertEquals(View.GONE, main.findViewById(R.id.navViewLogout).getVisibility());
        assertEquals("Mon compte", menu(main, R.id.navViewInternal).findItem(R.id.nav_compte).getTitle().toString());
    }

    @Test
    public void validAccountIsStoredLogsInAndOpensTheClientArea() {
        MainActivity_ main = compte("Lefèvre", "claire.lefevre@example.com", "secret", "secret");
        waitUntil(() -> Api.client(main) != null);

        JSONObject stored = client("claire.lefevre@example.com").json;
        assertEquals("Lefèvre", stored.optString("nom"));
        assertEquals("FR", stored.optString("pays"));
        assertEquals("A1", stored.optString("agence"));
        assertEquals("acquereur", stored.optJSONArray("roles").optString(0));
        assertEquals(stored.optString("id"), Api.client(main).str("id"));
        assertEquals(AccueilActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void differingPasswordsAreRefused() throws InterruptedException {
        int clients = server.collection("clients").size();
        MainActivity_ main = compte("Roux", "claire.roux@example.com", "secret", "secreT");
        assertNotNull(((EditText) main.findViewById(R.id.mdpConfirmationEditText)).getError());
        Thread.sleep(300);
        assertEquals(clients, server.collection("clients").size());
        assertNull(Api.client(main));
    }

    @Test
    public void clientAreaShowsTheNameAndTheNewsOfEachRole() {
        AccueilActivity_ area = accueil("marie.durand@example.com");
        assertEquals("Marie Durand", texte(area, R.id.clientName));
        assertEquals(nouvelles("informations", "vendeur"), rows(area, R.id.infosListView));
        assertEquals(nouvelles("actualites", "vendeur"), rows(area, R.id.actualitesListView));
        assertEquals(View.VISIBLE, area.findViewById(R.id.completeMenuLayout).getVisibility());

        shadowOf(area).clickMenuItem(R.id.switchRole);
        waitUntil(() -> gone(area, R.id.progressBarInfos) && gone(area, R.id.progressBarActualites));
        assertEquals(nouvelles("informations", "acquereur"), rows(area, R.id.infosListView));
        assertEquals(nouvelles("actualites", "acquereur"), rows(area, R.id.actualitesListView));
        assertEquals(View.VISIBLE, area.findViewById(R.id.incompleteMenuLayout).getVisibility());
    }
}
