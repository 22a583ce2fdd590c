/*
 * Shows an agency record as a single text built from the detail_agence_lignes string with its
 * name, address, postal code, city and phone; missing fields read as empty.
 */
package com.zenlatix.ihm.agence;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenlatix.R;
import com.zenlatix.data.Record;

/**
 * An agency's name, address and phone, one a line.
 */
public class AgenceDetailView extends TextView {

    public AgenceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Record agence) {
        setText(getContext().getString(R.string.detail_agence_lignes, agence.str("nom"), agence.str("adresse"), agence.str("cp"),
                agence.str("ville"), agence.str("telephone")));
    }
}
