/*
 * Handles both outcomes of an l_2 callback for the deals usage screen. On success it schedules a
 * BlurBackgroundRunnable for this callback. On error it builds a J from the big placeholder image
 * and aims it at the header image view.
 */
package app.callbacks2;

import android.os.Handler;

import c.w.a.D;
import c.w.a.J;
import c.w.a.l_2;

import com.braravia.asiamalls.activity.AmperkzDealsUsageActivity;

import sg.com.asiamalls.android.R;

public class AmperkzImageCallback implements l_2 {
    public final AmperkzDealsUsageActivity activity;

    public AmperkzImageCallback(AmperkzDealsUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // A Handler built with no argument uses the calling thread's Looper, so the runnable runs
        // on that thread 100 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new BlurBackgroundRunnable(this), 100);
    }

    @Override
    public void onError() {
        J request = D.a(activity).a(R.mipmap.img_placeholder_big);
        request.e = true;
        request.a();
        request.a(AmperkzDealsUsageActivity.getHeaderImageView(activity), null);
    }
}
