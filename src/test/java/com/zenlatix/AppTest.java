package com.zenlatix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.*;

import com.zenlatix.data.*;
import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.biens.AssetLightView;
import com.zenlatix.stub.AgencyServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;
import java.util.function.BooleanSupplier;

/** Starts the agency server's stand-in and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static AgencyServer server;

    @Before
    public void pointAtServer() throws Exception {
        if (server == null) {
            server = AgencyServer.start(0);
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Api.PREF_SERVER_URL, server.url()).commit();
        Criteres.params.clear();
    }

    /** Runs the main thread's tasks until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Starts the app on its main screen and waits for the first search to end. */
    protected static MainActivity_ startMain() {
        final MainActivity_ activity = Robolectric.buildActivity(MainActivity_.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.emptyText).getVisibility() == View.GONE || !text(activity, R.id.emptyText).startsWith("Chargement"));
        return activity;
    }

    protected static String text(MainActivity_ activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The ids of the listed properties, in order. */
    protected static List<Integer> listedIds(MainActivity_ activity) {
        LinearLayout list = (LinearLayout) activity.findViewById(R.id.list);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ids.add(((AssetLightView) list.getChildAt(i)).asset.integer("id"));
        }
        return ids;
    }
}
