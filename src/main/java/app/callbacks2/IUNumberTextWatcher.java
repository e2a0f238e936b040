/*
 * Shows the submit text view only while the IU field holds at least 10 characters; the before and
 * after hooks do nothing.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.braravia.asiamalls.activity.IUNumberActivity;

public class IUNumberTextWatcher implements TextWatcher {

    public final IUNumberActivity activity;

    public IUNumberTextWatcher(IUNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every character counts, spaces included. For example, 9 characters hide the view, while
        // 10 or 12 show it.
        IUNumberActivity.getSubmitTextView(activity).setVisibility((s.toString().length() >= 10) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
