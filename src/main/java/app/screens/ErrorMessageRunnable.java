/*
 * When run, shows a failure dialog on the PointConversionCallback's CarparkPointFragment, using
 * the message of the ResponseInfo given at construction.
 */
package app.screens;

import com.braravia.asiamalls.model.ResponseInfo;

class ErrorMessageRunnable implements Runnable {

  private final PointConversionCallback owner;
  private final ResponseInfo info;

  ErrorMessageRunnable(PointConversionCallback owner, ResponseInfo info) {
    this.owner = owner;
    this.info = info;
  }

  @Override public void run() {
    CarparkPointFragment.showFailureDialog(owner.fragment, info.getMessage());
  }
}
