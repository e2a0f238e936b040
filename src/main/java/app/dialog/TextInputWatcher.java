/*
 * Keeps the confirm button's enabled state and colour in step with the dialog's text field after
 * every edit.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import sg.com.asiamalls.android.R;

public class TextInputWatcher implements TextWatcher {
    private final TextInputDialog dialog;
    private final TextView button;

    public TextInputWatcher(TextInputDialog dialog, TextView button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Needs at least four characters: "abcd" (4) enables the button in gold, while "abc" (3)
        // or empty text disables it in the hint colour.
        if (s.toString().length() > 3) {
            button.setEnabled(true);
            button.setTextColor(dialog.getContext().getResources().getColor(R.color.gold));
        } else {
            button.setEnabled(false);
            button.setTextColor(dialog.getContext().getResources().getColor(R.color.hint_color));
        }
    }
}
