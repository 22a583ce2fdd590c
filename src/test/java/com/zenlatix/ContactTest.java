/*
 * Drives the contact form and the agency search through the main activity. Each test opens a
 * drawer entry with open, then types into fields and clicks menu items. It then checks either what
 * the test server stored or what the screen shows.
 */
package com.zenlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.*;
import android.view.View;
import android.widget.*;

import com.zenlatix.ihm.MainActivity_;

import org.junit.Test;

import java.util.*;

public class ContactTest extends AppTest {

    private static MainActivity_ open(int drawerItem) {
        MainActivity_ activity = startMain();
        ((NavigationView) activity.findViewById(R.id.navViewInternal)).getMenu().performIdentifierAction(drawerItem, 0);
        // Idling the main looper runs whatever the drawer action posted, so the opened screen's
        // views exist before the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void validMessageReachesServerWithItsContext() {
        MainActivity_ activity = open(R.id.nav_contact);
        String email = fillContact(activity);
        type(activity, R.id.etMessage, "Je cherche un appartement.");
        shadowOf(activity).clickMenuItem(R.id.send);
        // Passes once the form has left the view tree and a contact with this email and the
        // GENERAL context is stored; the stored contacts are scanned through a copy of the
        // collection.
        waitUntil(() -> activity.findViewById(R.id.form) == null && new ArrayList<>(server.collection("contacts")).stream()
                .anyMatch(c -> email.equals(c.optString("email")) && "GENERAL".equals(c.optString("context"))));
    }

    @Test
    public void incompleteFormShowsErrorsAndSendsNothing() {
        MainActivity_ activity = open(R.id.nav_contact);
        // An email without an at sign and an empty name must fail both fields, and the form must
        // still be visible afterwards.
        type(activity, R.id.etEmail, "luc.example.com");
        shadowOf(activity).clickMenuItem(R.id.send);
        assertNotNull(((TextInputLayout) activity.findViewById(R.id.tilNom)).getError());
        assertNotNull(((TextInputLayout) activity.findViewById(R.id.tilEmail)).getError());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.form).getVisibility());
    }

    @Test
    public void searchByCityListsOnlyThatCitysAgencies() {
        MainActivity_ activity = open(R.id.nav_agences);
        shadowOf(activity).clickMenuItem(R.id.action_search_agence);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchLayout).getVisibility());
        // The city comes from the server's second agency, so the expected list is built from the
        // same data the screen loads.
        String city = server.collection("agences").get(1).optString("ville");
        type(activity, R.id.searchEditText, city);
        waitUntil(() -> activity.findViewById(R.id.layoutChargement).getVisibility() == View.GONE);
        ListView list = (ListView) activity.findViewById(R.id.agenceListView);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Only the first line of each row's text, the agency name, is compared.
            listed.add(list.getItemAtPosition(i).toString().split("\n")[0]);
        }
        // Both sides are lists, so the names must also come in the server's order.
        assertEquals(server.collection("agences").stream().filter(a -> city.equals(a.optString("ville")))
                .map(a -> a.optString("nom")).toList(), listed);
    }
}
