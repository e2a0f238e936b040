/*
 * Animation listener that sets the e-voucher screen's notify bar to View.GONE once the animation
 * ends. The bar therefore leaves the layout only after the animation has finished. Start and
 * repeat events are ignored.
 */
package app.callbacks2;

import android.view.View;
import android.view.animation.Animation;

import com.braravia.asiamalls.activity.MyEvoucherActivity;

public class MyEvoucherAnimationListener implements Animation.AnimationListener {

    public final MyEvoucherActivity activity;

    public MyEvoucherAnimationListener(MyEvoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        MyEvoucherActivity.getNotifyBar(activity).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}
