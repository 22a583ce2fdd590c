package com.zenlatix.ihm.agence;

import android.content.Context;
import android.util.AttributeSet;

public class AgenceDetailView extends android.widget.LinearLayout {

    public AgenceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
