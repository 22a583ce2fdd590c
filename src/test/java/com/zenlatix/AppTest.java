package com.zenlatix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.*;

import com.zenlatix.data.*;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.biens.AssetLightView;
import com.zenlatix.ihm.criteres.CriteresActivity;
import com.zenlatix.ihm.extranet.accueil.AccueilActivity_;
import com.zenlatix.stub.AgencyServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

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

    /** As waitUntil, the clock moving: Picasso hands its images over on a delayed message. */
    protected static void waitForImages(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The width of the image that a view shows, 0 for none or a placeholder. */
    static int imageWidth(View image) {
        return ((ImageView) image).getDrawable() instanceof BitmapDrawable bitmap ? bitmap.getBitmap().getWidth() : 0;
    }

    /** Starts the app on its main screen and waits for the first search to end. */
    protected static MainActivity_ startMain() {
        MainActivity_ activity = Robolectric.buildActivity(MainActivity_.class).setup().get();
        waitForSearch(activity);
        return activity;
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

    /** The ids of the stand-in's properties that pass the filter. */
    static List<Integer> ids(Predicate<JSONObject> filter) {
        return server.collection("biens").stream().filter(filter).map(b -> b.optInt("id")).toList();
    }

    static void click(MainActivity_ main, int id) {
        main.findViewById(id).performClick();
    }

    static void waitForSearch(MainActivity_ main) {
        waitUntil(() -> !text(main, R.id.emptyText).equals(main.getString(R.string.chargement)));
    }

    /** Clicks the main screen's button that starts a criteria sub-screen (request 42), and builds that screen. */
    static CriteresActivity open(MainActivity_ main, int button) {
        click(main, button);
        return Robolectric.buildActivity(CriteresActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Hands the sub-screen's result back to the main screen. */
    static void back(MainActivity_ main, CriteresActivity sub) {
        shadowOf(main).receiveResult(sub.getIntent(), shadowOf(sub).getResultCode(), null);
    }

    /** A client of the stand-in, by e-mail. */
    static Record client(String email) {
        return new Record(server.collection("clients").stream().filter(c -> email.equals(c.optString("email"))).findFirst().get());
    }

    /** Logs the client in and opens the client area. */
    static AccueilActivity_ accueil(String email) {
        Api.setClient(RuntimeEnvironment.getApplication(), client(email));
        return Robolectric.buildActivity(AccueilActivity_.class).setup().get();
    }

    static boolean gone(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.GONE;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the contact form's required fields; answers the unique e-mail given. */
    static String fillContact(Activity activity) {
        ((Spinner) activity.findViewById(R.id.spinnerCivilite)).setSelection(1);
        type(activity, R.id.etNom, "Bernard");
        type(activity, R.id.etPrenom, "Luc");
        type(activity, R.id.etTelephone, "06 11 22 33 44");
        String email = "luc" + System.nanoTime() + "@example.com";
        type(activity, R.id.etEmail, email);
        type(activity, R.id.etCodePostal, "69003");
        return email;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<Object> rows(Activity activity, int id) {
        ListAdapter adapter = ((ListView) activity.findViewById(id)).getAdapter();
        return IntStream.range(0, adapter.getCount()).mapToObj(adapter::getItem).collect(Collectors.toList());
    }

    /** The stand-in's records whose key is value, latest first, at most max, as the client area lists them. */
    static List<Object> derniers(String collection, String key, String value, int max, String... keys) {
        return server.collection(collection).stream().filter(o -> value.equals(o.optString(key)))
                .sorted((a, b) -> b.optString("date").compareTo(a.optString("date"))).limit(max)
                .map(o -> Arrays.stream(keys).map(o::optString).collect(Collectors.joining("\n")))
                .collect(Collectors.toList());
    }
}
