/*
 * Posted by ItemImageLoadCallback 100 ms after the header image loads. It derives a bitmap from
 * the header with D.a and puts it in the blur view.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.braravia.asiamalls.activity.ItemDetailsActivity;

import a.b.k.a.D;

public class BlurItemImageRunnable
        implements Runnable
{

    @Override
    public void run()
    {
        Bitmap bitmap = ((BitmapDrawable)ItemDetailsActivity.getHeaderImage(callback.activity).getDrawable()).getBitmap();
        Bitmap bitmap1 = D.a(callback.activity, bitmap);
        ItemDetailsActivity.getBlurImage(callback.activity).setImageDrawable(new BitmapDrawable(callback.activity.getResources(), bitmap1));
        // The header keeps the same source bitmap. Only the blur view receives the derived one,
        // wrapped with the activity's resources.
        ItemDetailsActivity.getHeaderImage(callback.activity).setImageBitmap(bitmap);
    }

    public final ItemImageLoadCallback callback;

    public BlurItemImageRunnable(ItemImageLoadCallback itemimageloadcallback)
    {
        callback = itemimageloadcallback;
    }
}
