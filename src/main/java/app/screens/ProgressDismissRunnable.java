/*
 * Dismisses the hosting BaseActivity's progress dialog, reaching the fragment through the
 * PromoCodeCallback's owner chain.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class ProgressDismissRunnable implements Runnable {
    public final PromoCodeCallback owner;

    public ProgressDismissRunnable(PromoCodeCallback promoCodeCallback) {
        owner = promoCodeCallback;
    }

    @Override
    public void run() {
        ((BaseActivity) owner.owner.fragment.getActivity()).dismissProgressDialog();
    }
}
