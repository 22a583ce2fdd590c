package com.zenlatix.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LandscapeImageView extends android.widget.ImageView {

    public LandscapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
