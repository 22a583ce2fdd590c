package com.zenlatix.stub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlatix.R;
import com.zenlatix.data.Api;
import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.biens.AssetLightView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the phone for the start command: MainActivity_ runs under Robolectric (the app's host here) against
 * the server stand-in the {@link Launcher} started, and what its main screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreen {

    @Test
    public void show() throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Api.PREF_SERVER_URL, System.getProperty("zenlatix.server")).commit();
        MainActivity_ activity = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
        for (int i = 0; i < 200 && rows(container, new ArrayList<>()) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        CharSequence title = toolbar != null && toolbar.getTitle() != null ? toolbar.getTitle() : activity.getTitle();
        System.out.println("== " + title);
        List<String> lines = new ArrayList<>();
        rows(container, lines);
        for (String line : lines) {
            System.out.println(line);
        }
    }

    /** Adds a line per row (its visible texts joined by " | ") and per other visible text; counts the rows. */
    private static int rows(View view, List<String> lines) {
        if (view instanceof AssetLightView) {
            lines.add(String.join(" | ", texts(view, new ArrayList<>())));
            return 1;
        }
        if (!(view instanceof ViewGroup)) {
            texts(view, lines);
            return 0;
        }
        int rows = 0;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            rows += rows(((ViewGroup) view).getChildAt(i), lines);
        }
        return rows;
    }

    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
