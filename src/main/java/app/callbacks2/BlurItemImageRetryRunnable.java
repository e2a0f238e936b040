/*
 * Builds a second bitmap from the item header image with D.a and shows it in the blur image view.
 * The header is given back its original bitmap.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.braravia.asiamalls.activity.ItemDetailsActivity;

import a.b.k.a.D;

public class BlurItemImageRetryRunnable
        implements Runnable
{

    @Override
    public void run()
    {
        // The header's drawable must be a BitmapDrawable, so this runs only once an image has been
        // set there. Any other drawable type throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable)ItemDetailsActivity.getHeaderImage(callback.activity).getDrawable()).getBitmap();
        Bitmap bitmap1 = D.a(callback.activity, bitmap);
        ItemDetailsActivity.getBlurImage(callback.activity).setImageDrawable(new BitmapDrawable(callback.activity.getResources(), bitmap1));
        ItemDetailsActivity.getHeaderImage(callback.activity).setImageBitmap(bitmap);
    }

    public final ItemDetailsImageCallback callback;

    public BlurItemImageRetryRunnable(ItemDetailsImageCallback itemdetailsimagecallback)
    {
        callback = itemdetailsimagecallback;
    }
}
