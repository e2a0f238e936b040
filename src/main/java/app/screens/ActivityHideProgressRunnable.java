/*
 * Runs on the UI thread, reached through IuCheckCallback, to dismiss the progress dialog of the
 * activity hosting its fragment.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class ActivityHideProgressRunnable implements Runnable {
    public final IuCheckCallback owner;

    public ActivityHideProgressRunnable(IuCheckCallback iuCheckCallback) {
        this.owner = iuCheckCallback;
    }


    @Override
    public void run() {
        ((BaseActivity) owner.owner.getActivity()).dismissProgressDialog();
    }

}
