package com.zenlatix.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AssetDetailFooterView extends android.widget.LinearLayout {

    public AssetDetailFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
