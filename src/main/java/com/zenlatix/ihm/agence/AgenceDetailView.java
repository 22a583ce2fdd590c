package com.zenlatix.ihm.agence;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlatix.R;
import com.zenlatix.data.Record;

/**
 * An agency's name, address and phone, one a line.
 */
public class AgenceDetailView extends LinearLayout {

    public AgenceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < 3; i++) {
            addView(new TextView(context));
        }
        ((TextView) getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void bind(Record agence) {
        ((TextView) getChildAt(0)).setText(agence.str("nom"));
        ((TextView) getChildAt(1)).setText(getContext().getString(R.string.detail_adresse,
                agence.str("adresse"), agence.str("cp"), agence.str("ville")));
        ((TextView) getChildAt(2)).setText(agence.str("telephone"));
    }
}
