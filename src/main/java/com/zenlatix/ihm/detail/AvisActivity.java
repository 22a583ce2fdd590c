/*
 * Collects a rating and three texts and returns them to the caller as one JSON string under the
 * AVIS extra.
 */
package com.zenlatix.ihm.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.Record;

/**
 * Request 3: writes a visit review (a rating, a summary, pluses, minuses). Validating returns it as
 * the JSON extra AVIS; back cancels.
 */
public class AvisActivity extends AppCompatActivity {

    public static final String AVIS = "avis";

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AvisActivity.class), 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_avis_activity);
        findViewById(R.id.validerButton).setOnClickListener(v -> {
            // The rating is the bar's float value; the texts are taken exactly as typed, and are
            // empty when left blank.
            Record avis = new Record().put("note", ((RatingBar) findViewById(R.id.note)).getRating())
                    .put("resume", text(R.id.resume)).put("plus", text(R.id.plus)).put("moins", text(R.id.moins));
            // Only this path sets RESULT_OK, and it does so before finish so that the result
            // reaches the caller.
            setResult(RESULT_OK, new Intent().putExtra(AVIS, avis.toString()));
            finish();
        });
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }
}
