// Stand-in: Android-SpinKit's Wave drawable (not served); five still bars in the colour set.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class Wave extends Drawable {

    private static final float[] HEIGHTS = {0.4f, 0.7f, 1f, 0.7f, 0.4f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Wave() {
        paint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /**
     * Unlike SpinKit's Wave, which animates each bar's height in turn, this draws the fixed
     * heights once and never schedules another frame.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float bar = b.width() / (HEIGHTS.length * 2f - 1);
        for (int i = 0; i < HEIGHTS.length; i++) {
            float h = b.height() * HEIGHTS[i];
            float left = b.left + i * 2 * bar;
            float top = b.top + (b.height() - h) / 2;
            canvas.drawRect(left, top, left + bar, top + h, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
