/*
 * Runnable that dismisses the progress dialog of the owning fragment's BaseActivity. The fragment
 * must still have an activity when it runs.
 */
package app.screens;

import app.callbacks2.BaseActivity;

class DismissProgressTask implements Runnable {
    private final IuCheckCallback presenter;

    DismissProgressTask(IuCheckCallback p) {
        this.presenter = p;
    }

    @Override
    public void run() {
        ((BaseActivity) this.presenter.owner.getActivity()).dismissProgressDialog();
    }
}
