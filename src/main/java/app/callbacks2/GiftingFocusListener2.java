/*
 * Focus handler on the gifting screen that shows the bottom character count when a field gains
 * focus.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.GiftingActivity;

public class GiftingFocusListener2 implements View.OnFocusChangeListener {
    public final GiftingActivity activity;

    public GiftingFocusListener2(GiftingActivity a) {
        activity = a;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus acts; losing focus leaves the count as it is.
        if (hasFocus) {
            GiftingActivity.showBottomCharacterCount(activity);
        }
    }
}
