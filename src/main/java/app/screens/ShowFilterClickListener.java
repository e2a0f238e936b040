/*
 * Makes the fragment's calculator layout visible and passes the value from getClearCalculator to
 * applyCalculator.
 */
package app.screens;

import android.view.View;

public class ShowFilterClickListener implements View.OnClickListener {
    public final CarparkPointFragment fragment;

    public ShowFilterClickListener(CarparkPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CarparkPointFragment.getCalculatorLayout(this.fragment).setVisibility(View.VISIBLE);
        CarparkPointFragment.applyCalculator(this.fragment, CarparkPointFragment.getClearCalculator(this.fragment));
    }
}
