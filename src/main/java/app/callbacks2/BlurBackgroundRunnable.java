/*
 * Takes the bitmap shown in the activity's header image and passes it with the activity to
 * a.b.k.a.D.a. It shows the returned bitmap in the blur image view, then sets the original bitmap
 * back on the header.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.braravia.asiamalls.activity.AmperkzDealsUsageActivity;

public class BlurBackgroundRunnable implements Runnable {
    public final AmperkzImageCallback owner;

    public BlurBackgroundRunnable(AmperkzImageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // blur image
        Bitmap bitmap = ((BitmapDrawable) AmperkzDealsUsageActivity.getHeaderImageView(owner.activity).getDrawable()).getBitmap();
        Bitmap b = a.b.k.a.D.a(owner.activity, bitmap);
        AmperkzDealsUsageActivity.getBlurImageView(owner.activity).setImageDrawable(new BitmapDrawable(owner.activity.getResources(), b));
        AmperkzDealsUsageActivity.getHeaderImageView(owner.activity).setImageBitmap(bitmap);
    }
}
