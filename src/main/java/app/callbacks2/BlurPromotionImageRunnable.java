/*
 * Performs the header-to-blur step on the PromotionDetailActivity. It reads the header bitmap,
 * passes it through D.a and shows the result in the blur image view.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.braravia.asiamalls.activity.PromotionDetailActivity;

import a.b.k.a.D;

public class BlurPromotionImageRunnable
        implements Runnable
{

    @Override
    public void run()
    {
        // This cast needs the header drawable to already be a BitmapDrawable. That holds only
        // after an image has been loaded into the header.
        Bitmap bitmap = ((BitmapDrawable)PromotionDetailActivity.getHeaderImage(callback.activity).getDrawable()).getBitmap();
        Bitmap bitmap1 = D.a(callback.activity, bitmap);
        PromotionDetailActivity.getBlurImage(callback.activity).setImageDrawable(new BitmapDrawable(callback.activity.getResources(), bitmap1));
        PromotionDetailActivity.getHeaderImage(callback.activity).setImageBitmap(bitmap);
    }

    public final PromotionDetailImageCallback callback;

    public BlurPromotionImageRunnable(PromotionDetailImageCallback promotiondetailimagecallback)
    {
        callback = promotiondetailimagecallback;
    }
}
