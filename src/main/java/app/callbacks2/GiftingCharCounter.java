/*
 * Keeps the gifting message's remaining-character labels and its send button in step with the
 * typed text.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.GiftingActivity;

import sg.com.asiamalls.android.R;

public class GiftingCharCounter implements TextWatcher {

    public final GiftingActivity activity;

    public GiftingCharCounter(GiftingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The remaining count is 150 minus the current length; for example, 37 typed characters
        // shows 113.
        int textLength = s.toString().length();
        GiftingActivity.getRemainingCharTextView(activity).setText(String.format(activity.getString(R.string.character_remaining), Integer.toString(150 - textLength)));
        GiftingActivity.getRemainingCharBottomTextView(activity).setText(String.format(activity.getString(R.string.character_remaining), Integer.toString(150 - textLength)));
        // Both labels get the same text, and the send button is re-evaluated only after the counts
        // are updated.
        GiftingActivity.updateSendButtonVisibility(activity);
    }
}
