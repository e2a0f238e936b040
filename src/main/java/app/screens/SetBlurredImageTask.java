/*
 * Runnable posted by ImageLoadCallback2 after a successful load. It takes the bitmap now shown in
 * imageView and passes it with the fragment's context to a.b.k.a.D.a. The returned bitmap goes
 * into blurView, and the original is set back on imageView.
 */
package app.screens;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class SetBlurredImageTask implements Runnable {

    public final ImageLoadCallback2 owner;

    public SetBlurredImageTask(ImageLoadCallback2 owner) {

        this.owner = owner;
    }

    @Override
    public void run() {
        // Any exception ends the task silently, for example a ClassCastException when imageView
        // does not hold a BitmapDrawable.
        try {
            Bitmap bitmap = ((BitmapDrawable) owner.imageView.getDrawable()).getBitmap();
            Bitmap bitmapBlurEffect = a.b.k.a.D.a(HomeAdvertFragment.contextOf(owner.context), bitmap);
            owner.blurView.setImageDrawable(new BitmapDrawable(owner.context.getResources(), bitmapBlurEffect));

            owner.imageView.setImageBitmap(bitmap);

        } catch (Exception e) {}
    }
}
