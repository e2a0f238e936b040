/*
 * Forwards every click on the attached view to the fragment's onProceed and ignores the view
 * argument.
 */
package app.screens;

import android.view.View;

class ClickDelegate implements View.OnClickListener {
    private final SignUpContactFragment target;

    ClickDelegate(SignUpContactFragment te) {
        this.target = te;
    }

    @Override
    public void onClick(View v) {
        this.target.onProceed();
    }
}
