/*
 * bind puts one image per photo path of the record into the strip. Picasso loads each from
 * Api.url, and each is as wide as the screen, so the scroll view pages through them. The
 * placeholder background shows behind until the images arrive, or alone when there are none.
 */
package com.zenlatix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;

import com.squareup.picasso.Picasso;
import com.zenlatix.R;
import com.zenlatix.data.*;
import com.zenlatix.data.Record;

/**
 * The property's photos side by side, each as wide as the screen, in a strip that scrolls over a placeholder.
 */
public class AssetDetailHeaderView extends HorizontalScrollView {

    private final LinearLayout strip;

    public AssetDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.photo_placeholder);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void bind(Record asset) {
        // Cleared first, so binding again replaces the photos instead of adding to them.
        strip.removeAllViews();
        for (String photo : asset.strings("photos")) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(getContext()).load(Api.url(getContext(), photo)).into(image);
            strip.addView(image, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, LayoutParams.MATCH_PARENT));
        }
    }
}
