package com.zenlatix.ihm.utils;

import android.content.Context;
import android.util.AttributeSet;

public class ExpandableHeightGridView extends android.widget.GridView {

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
