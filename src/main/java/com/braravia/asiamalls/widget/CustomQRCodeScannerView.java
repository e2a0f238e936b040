package com.braravia.asiamalls.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * Paints everything outside a rounded rectangle taken from l, in place of ViewfinderView's own
 * drawing.
 */
public class CustomQRCodeScannerView extends ViewfinderView {

    public CustomQRCodeScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        a();
        // Nothing is drawn until both l and m are non-null.
        if (this.l != null && this.m != null) {
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            this.b.setStyle(Paint.Style.FILL_AND_STROKE);
            this.b.setColor(this.c != null ? this.e : this.d);
            RectF rectF = new RectF(this.l.left + 2, this.l.top + 2, this.l.right - 1, this.l.bottom - 1);
            Path path = new Path();
            path.addRoundRect(rectF, 100.0f, 100.0f, Path.Direction.CW);
            // INVERSE_WINDING fills outside the rounded rectangle, leaving its inside clear.
            path.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(path, this.b);
            float f = width;
            canvas.drawRect(0.0f, 0.0f, f, this.l.top, this.b);
            canvas.drawRect(0.0f, this.l.top, this.l.left, this.l.bottom + 1, this.b);
            canvas.drawRect(this.l.right + 1, this.l.top, f, this.l.bottom + 1, this.b);
            canvas.drawRect(0.0f, this.l.bottom + 1, f, height, this.b);
            if (this.c != null) {
                // Alpha 160 out of 255.
                this.b.setAlpha(160);
                canvas.drawBitmap(this.c, null, this.l, this.b);
            } else {
                // Redraws only l grown by 6 px per side, 80 ms later, so drawing repeats while c
                // is null.
                postInvalidateDelayed(80, this.l.left - 6, this.l.top - 6, this.l.right + 6, this.l.bottom + 6);
            }
        }
    }
}
