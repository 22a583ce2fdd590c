package com.zenlatix.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SquareImageView extends android.widget.ImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
