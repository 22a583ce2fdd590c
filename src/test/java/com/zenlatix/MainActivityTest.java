/*
 * Starts the main activity and checks that it lists every server property in server order, has an
 * action bar and shows the no-criteria label.
 */
package com.zenlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zenlatix.ihm.MainActivity_;

import org.json.JSONObject;
import org.junit.Test;

import java.util.*;

public class MainActivityTest extends AppTest {

    @Test
    public void startsAndListsTheServersProperties() {
        MainActivity_ activity = startMain();
        List<Integer> expected = new ArrayList<>();
        for (JSONObject bien : server.collection("biens")) {
            expected.add(bien.optInt("id"));
        }
        assertEquals(expected, listedIds(activity));
        assertNotNull(activity.getSupportActionBar());
        assertEquals(activity.getString(R.string.criteres_aucun), text(activity, R.id.btnCriteresLabel));
    }
}
