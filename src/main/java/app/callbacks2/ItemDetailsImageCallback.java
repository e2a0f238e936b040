package app.callbacks2;

import android.os.Handler;

import com.braravia.asiamalls.activity.ItemDetailsActivity;

import sg.com.asiamalls.android.R;

import c.w.a.D;
import c.w.a.J;
import c.w.a.l_2;

/**
 * Image loader callback for the item details header image
 */
public class ItemDetailsImageCallback implements l_2 {

    //The activity instance
    public final ItemDetailsActivity activity;

    /**
     * Constructor
     */
    public ItemDetailsImageCallback(ItemDetailsActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    /**
     * The blur runs 100 ms after success; new Handler() binds to the calling thread's looper,
     * which that thread must have.
     */
    @Override
    public void onSuccess() {

        //Scheduling the blur
        new Handler().postDelayed(new BlurItemImageRetryRunnable(this), 100);
    }

    @Override
    public void onError() {

        //Loading the error image
        J request = D.a(activity).a(R.mipmap.img_placeholder_big);
        request.e = true;
        request.a();
        // The fallback goes into the same header view with no callback, so a failing fallback
        // never comes back here.
        request.a(ItemDetailsActivity.getHeaderImage(activity), null);
    }
}
