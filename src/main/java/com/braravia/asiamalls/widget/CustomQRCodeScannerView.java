/*
 * Replaces ViewfinderView's drawing. It fills the canvas outside a rounded window with maskColor,
 * or with resultColor once resultBitmap is set. It then either draws the result bitmap over
 * framingRect or schedules the next partial redraw.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * Paints everything outside a rounded rectangle taken from framingRect, in place of ViewfinderView's own
 * drawing.
 */
public class CustomQRCodeScannerView extends ViewfinderView {

    public CustomQRCodeScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        // Nothing is drawn until both framingRect and previewFramingRect are non-null.
        if (this.framingRect != null && this.previewFramingRect != null) {
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.paint.setColor(this.resultBitmap != null ? this.resultColor : this.maskColor);
            // The window is inset 2 px at top and left and 1 px at right and bottom, and its
            // corners have a radius of 100 px.
            RectF rectF = new RectF(this.framingRect.left + 2, this.framingRect.top + 2, this.framingRect.right - 1, this.framingRect.bottom - 1);
            Path path = new Path();
            path.addRoundRect(rectF, 100.0f, 100.0f, Path.Direction.CW);
            // Inverse winding fills everything outside the rounded rectangle, which also shades
            // the corners cut off inside framingRect.
            path.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(path, this.paint);
            float f = width;
            // These four rects cover everything outside framingRect again, from above, left, right
            // and below, overlapping the path fill.
            canvas.drawRect(0.0f, 0.0f, f, this.framingRect.top, this.paint);
            canvas.drawRect(0.0f, this.framingRect.top, this.framingRect.left, this.framingRect.bottom + 1, this.paint);
            canvas.drawRect(this.framingRect.right + 1, this.framingRect.top, f, this.framingRect.bottom + 1, this.paint);
            canvas.drawRect(0.0f, this.framingRect.bottom + 1, f, height, this.paint);
            if (this.resultBitmap != null) {
                // The alpha stays on this shared paint until the next setColor, which replaces the
                // alpha along with the color.
                this.paint.setAlpha(160);
                canvas.drawBitmap(this.resultBitmap, null, this.framingRect, this.paint);
            } else {
                // Redraws only framingRect grown by 6 px per side, 80 ms later, so drawing repeats while
                // resultBitmap is null.
                postInvalidateDelayed(80, this.framingRect.left - 6, this.framingRect.top - 6, this.framingRect.right + 6, this.framingRect.bottom + 6);
            }
        }
    }
}
