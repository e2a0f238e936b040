/*
 * Load callback for the store image on StoreDetailsActivity. It holds the activity and the two
 * image views that StoreBlurRunnable reads.
 */
package app.callbacks2;

import android.os.Handler;
import android.widget.ImageView;

import com.braravia.asiamalls.activity.StoreDetailsActivity;

import c.w.a.D;
import c.w.a.J;
import c.w.a.l_2;

import sg.com.asiamalls.android.R;

public class StoreImageLoadCallback implements l_2 {

    public final StoreDetailsActivity activity;
    public final ImageView imageView;
    public final ImageView backgroundView;

    public StoreImageLoadCallback(StoreDetailsActivity activity, ImageView imageView, ImageView backgroundView) {
        super();
        this.activity = activity;
        this.imageView = imageView;
        this.backgroundView = backgroundView;
    }

    @Override
    public void onError() {
        // On error the placeholder mipmap is requested through D.a(activity) and loaded into
        // imageView. backgroundView is left unchanged.
        J req = D.a(activity).a(R.mipmap.img_placeholder_big);
        req.e = true;
        req.a();
        req.a(imageView, null);
    }

    @Override
    public void onSuccess() {
        // new Handler() binds to the calling thread's looper, so StoreBlurRunnable runs there 100
        // ms later.
        new Handler().postDelayed(new StoreBlurRunnable(this), 100);
    }
}
