/*
 * Runs when the mall callback confirms: it dismisses the MainActivity progress dialog and hides
 * the home screen's e-deals banner area. The fragment's host context must be a MainActivity.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.activity.MainActivity;

public class ConfirmDismissListener implements BaseActivity.MallListener {
    public final HomeFragment owner;

    ConfirmDismissListener(HomeFragment xa) {
        this.owner = xa;
    }

    @Override
    public void onConfirmed() {
        ((MainActivity) HomeFragment.getHostContext(this.owner)).dismissProgressDialog();
        // GONE also frees the layout space the banner took.
        HomeFragment.getEdealsBannerArea(this.owner).setVisibility(View.GONE);
    }
}
