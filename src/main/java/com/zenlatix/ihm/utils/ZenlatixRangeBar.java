package com.zenlatix.ihm.utils;

import android.content.Context;
import android.util.AttributeSet;

public class ZenlatixRangeBar extends android.view.View {

    public ZenlatixRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
