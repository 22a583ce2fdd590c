package com.zenlatix.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AssetDetailHeaderView extends android.widget.LinearLayout {

    public AssetDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
