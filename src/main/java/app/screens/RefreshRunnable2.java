/*
 * Runnable that dismisses the progress dialog of the callback owner's context, which must be a
 * BaseActivity.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class RefreshRunnable2 implements Runnable {

    public final ApiCallback host;

    public RefreshRunnable2(ApiCallback callback) {
        this.host = callback;
    }

    @Override
    public void run() {
        BaseActivity activity = (BaseActivity) host.owner.context;
        activity.dismissProgressDialog();
    }
}
