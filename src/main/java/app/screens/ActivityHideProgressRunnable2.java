/*
 * Dismisses the progress dialog of the activity hosting the PointConversionCallback's fragment;
 * the host must be a BaseActivity or the cast fails.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class ActivityHideProgressRunnable2 implements Runnable {
    public final PointConversionCallback owner;

    public ActivityHideProgressRunnable2(PointConversionCallback pointConversionCallback) {
        this.owner = pointConversionCallback;
    }


    @Override
    public void run() {
        ((BaseActivity) owner.fragment.getActivity()).dismissProgressDialog();
    }

}
