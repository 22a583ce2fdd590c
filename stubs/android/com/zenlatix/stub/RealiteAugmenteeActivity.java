package com.zenlatix.stub;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stands in for the augmented-reality view (camera and sensors, which showed each property where it
 * stands): lists the titles and positions it is handed.
 */
public class RealiteAugmenteeActivity extends Activity {

    /** String[] of titles; double[] of positions, latitude then longitude for each title. */
    public static final String TITRES = "titres";
    public static final String POSITIONS = "positions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] titres = getIntent().getStringArrayExtra(TITRES);
        double[] positions = getIntent().getDoubleArrayExtra(POSITIONS);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < titres.length; i++) {
            text.append(titres[i]).append(" (").append(positions[2 * i]).append(", ").append(positions[2 * i + 1]).append(")\n");
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
