/*
 * Draws a horizontal bar with two thumbs over the integer range min..max. setRange sets the bounds
 * and the step, then resets the thumbs to the two ends. setThumbs orders and clamps both values,
 * redraws, and tells the listener. A touch turns the x position into a stepped value and moves the
 * nearer thumb; onDraw maps values back to x with the same one-radius inset at each end.
 */
package com.zenlatix.ihm.utils;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.*;

/** Two thumbs over min..max: a drag moves the nearer one, by steps. */
public class ZenlatixRangeBar extends View {

    public interface Listener {
        void onRangeChanged(int low, int high);
    }

    public int min;
    public int max = 100;
    int step = 1;
    public int low;
    public int high = 100;
    Listener listener;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A radius of 10 dp in pixels; it also sets the stroke width, the default height and the side
     * insets.
     */
    final float radius = 10 * getResources().getDisplayMetrics().density;

    public ZenlatixRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(radius / 3);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setRange(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
        setThumbs(min, max);
    }

    public void setThumbs(int low, int high) {
        // The values are ordered first, then clamped: setThumbs(120, 30) on 0..100 gives low 30
        // and high 100.
        this.low = Math.min(max, Math.max(min, Math.min(low, high)));
        this.high = Math.max(min, Math.min(max, Math.max(low, high)));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this.low, this.high);
        }
    }

    float x(int value) {
        // Thumb centres stay one radius from each edge. On a 220 px bar with radius 10, value 50
        // of 0..100 lands at 10 + 200·50/100 = 110.
        return radius + (getWidth() - 2 * radius) * (value - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height is three radii, unless the parent's spec limits it.
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), resolveSize((int) (3 * radius), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(x(min), y, x(max), y, paint);
        canvas.drawCircle(x(low), y, radius, paint);
        canvas.drawCircle(x(high), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Width 220, radius 10, range 0..100, step 5, touch at x 83: (73/200)·100/5 = 7.3 rounds
        // to 7, so the value is 35. A touch past either end is clamped by setThumbs.
        int value = min + step * Math.round((event.getX() - radius) / (getWidth() - 2 * radius) * (max - min) / step);
        // A value below low, or nearer to low than to high, moves low; otherwise high moves, so
        // ties go to high.
        if (value < low || value - low < high - value) {
            setThumbs(value, high);
        } else {
            setThumbs(low, value);
        }
        // Every event is consumed, so the view keeps receiving the rest of the drag.
        return true;
    }
}
