/*
 * When run, dismisses the progress dialog of the activity hosting the PointConversionCallback's
 * fragment; that activity must be a BaseActivity.
 */
package app.screens;

import app.callbacks2.BaseActivity;

class HideLoadingRunnable implements Runnable {

  private final PointConversionCallback owner;

  HideLoadingRunnable(PointConversionCallback owner) {
    this.owner = owner;
  }

  @Override public void run() {
    ((BaseActivity) owner.fragment.getActivity()).dismissProgressDialog();
  }
}
