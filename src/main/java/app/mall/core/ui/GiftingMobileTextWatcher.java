/*
 * Asks the gifting activity to recompute the send button's visibility each time the recipient's
 * mobile number text changes.
 */
package app.mall.core.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.GiftingActivity;

/**
 * Shows the send button once the recipient's mobile number is long enough.
 */
public class GiftingMobileTextWatcher implements TextWatcher {

    public final GiftingActivity owner;

    public GiftingMobileTextWatcher(GiftingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, deletions included, so the visibility follows the number as it
        // shrinks as well as when it grows.
        GiftingActivity.updateSendButtonVisibility(owner);
    }
}
