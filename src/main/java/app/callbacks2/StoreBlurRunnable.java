/*
 * Runs after the store image has loaded. It takes the bitmap shown in imageView and gives
 * backgroundView the bitmap D.a returns for it, wrapped with the activity's resources. It then
 * sets the original bitmap back on imageView.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import a.b.k.a.D;

public class StoreBlurRunnable implements Runnable {

    public final StoreImageLoadCallback holder;

    public StoreBlurRunnable(StoreImageLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Drawable drawable = holder.imageView.getDrawable();
        // The cast requires imageView's drawable to be a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Bitmap blurredBitmap = D.a(holder.activity, bitmap);
        holder.backgroundView.setImageDrawable(new BitmapDrawable(holder.activity.getResources(), blurredBitmap));
        holder.imageView.setImageBitmap(bitmap);
    }
}
