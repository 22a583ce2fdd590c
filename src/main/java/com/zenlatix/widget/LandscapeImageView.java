/*
 * Keeps the width that ImageView measured and sets the height to two thirds of it by integer
 * division: 301 px wide gives 200 px high.
 */
package com.zenlatix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image as high as two thirds of its width.
 */
public class LandscapeImageView extends ImageView {

    public LandscapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 2 / 3);
    }
}
