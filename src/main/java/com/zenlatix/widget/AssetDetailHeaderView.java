package com.zenlatix.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlatix.R;
import com.zenlatix.data.Record;

import java.util.Collections;
import java.util.List;

/**
 * The property's photos side by side, each as wide as the screen, in a strip that scrolls.
 */
public class AssetDetailHeaderView extends HorizontalScrollView {

    private final LinearLayout strip;

    public AssetDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the property's photos, or the placeholder when it has none. */
    public void bind(Record asset) {
        strip.removeAllViews();
        List<String> photos = asset.strings("photos");
        for (String photo : photos.isEmpty() ? Collections.singletonList("") : photos) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundResource(R.drawable.photo_placeholder);
            image.setImageURI(photo.isEmpty() ? null : Uri.parse(photo));
            strip.addView(image, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, LayoutParams.MATCH_PARENT));
        }
    }
}
