/*
 * Dismisses the progress dialog for the ApiCallback's owner; owner.context must be a BaseActivity,
 * or the cast throws ClassCastException.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class DismissLoadingRunnable implements Runnable {
    public final ApiCallback host;

    public DismissLoadingRunnable(ApiCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        ((BaseActivity)host.owner.context).dismissProgressDialog();
    }
}
