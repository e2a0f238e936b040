/*
 * When the gifting message field gains focus, the character count at the top is shown. Losing
 * focus changes nothing here.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.GiftingActivity;

public class GiftingFocusListener implements View.OnFocusChangeListener {

    public final GiftingActivity activity;

    public GiftingFocusListener(GiftingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            GiftingActivity.showTopCharacterCount(activity);
        }
    }
}
