package com.zenlatix.stub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.TextView;

import com.zenlatix.R;
import com.zenlatix.data.Api;
import com.zenlatix.ihm.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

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
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.list);
        TextView message = (TextView) activity.findViewById(R.id.emptyText);
        for (int i = 0; i < 200 && list.getChildCount() == 0 && !message.getText().toString().endsWith("."); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("== " + activity.getSupportActionBar().getTitle() + " — "
                + ((TextView) activity.findViewById(R.id.btnCriteresLabel)).getText());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(texts(list.getChildAt(i), new StringBuilder()));
        }
        if (message.isShown()) {
            System.out.println(message.getText());
        }
    }

    /** The visible texts of a row, joined by " | ". */
    private static StringBuilder texts(View view, StringBuilder line) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            line.append(line.length() > 0 ? " | " : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), line);
            }
        }
        return line;
    }
}
