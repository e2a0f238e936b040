/*
 * Reads the bitmap from the callback's image view, which must hold a BitmapDrawable, passes it
 * with the owner's activity to D.a, shows the returned bitmap in blurImage and sets the original
 * back on image.
 */
package app.screens;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import a.b.k.a.D;

public class BlurImageRunnable implements Runnable {
    public final ImageLoadCallback callback;

    public BlurImageRunnable(ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap image = ((BitmapDrawable) callback.image.getDrawable()).getBitmap();
        Bitmap blurredImage = D.a(callback.owner.getActivity(), image);
        callback.blurImage.setImageDrawable(new BitmapDrawable(AdvertFragment.getContext(callback.owner).getResources(), blurredImage));
        callback.image.setImageBitmap(image);
    }
}
