package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.GiftingActivity;

public class GiftingSubmitClickListener implements View.OnClickListener {
    public final GiftingActivity activity;

    public GiftingSubmitClickListener(GiftingActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // All submit logic lives in sendGift. The clicked view is not used.
        GiftingActivity.sendGift(activity);
    }
}
