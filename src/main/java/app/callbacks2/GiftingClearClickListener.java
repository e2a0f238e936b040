/*
 * Click handler that runs the gifting activity's sendGift flow.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.GiftingActivity;

public class GiftingClearClickListener implements View.OnClickListener {
    public final GiftingActivity activity;

    public GiftingClearClickListener(GiftingActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; every click calls sendGift on the held activity.
        GiftingActivity.sendGift(activity);
    }
}
