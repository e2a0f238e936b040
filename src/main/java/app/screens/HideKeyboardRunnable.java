/*
 * Runnable that hides the soft keyboard for whichever view has focus in the callback owner's
 * activity, then calls goToNextPage on that same activity cast to SignUpActivity.
 */
package app.screens;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braravia.asiamalls.activity.SignUpActivity;

import app.callbacks2.BaseActivity;

public class HideKeyboardRunnable implements Runnable {

    public final ApiCallback callback;

    public HideKeyboardRunnable(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        BaseActivity activity = (BaseActivity) callback.owner.context;
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so hiding is skipped, but the
        // page still advances.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) callback.owner.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        SignUpActivity signUpActivity = (SignUpActivity) callback.owner.context;
        signUpActivity.goToNextPage();
    }
}
