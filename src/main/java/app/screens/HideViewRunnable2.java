/*
 * When run, hides the loading panel of the PromotionFragment that owns the given callback. The
 * panel is reached through a static accessor.
 */
package app.screens;

import android.view.View;

public class HideViewRunnable2 implements Runnable {
    public final PromotionCallback callback;

    public HideViewRunnable2(PromotionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PromotionFragment.getLoadingPanel(callback.owner).setVisibility(View.GONE);
    }
}
