/*
 * Posted when the home e-deals request fails and confirms the stored listener, which lets the home
 * screen move on without data.
 */
package app.callbacks2;

import app.screens.ConfirmDismissListener;

public class EdealsFailureRunnable implements Runnable {
    /**
     * Gives access to the listener held by EdealsHomeCallback. That listener must be a
     * ConfirmDismissListener for the cast in run.
     */
    public final EdealsHomeCallback callback;

    public EdealsFailureRunnable(EdealsHomeCallback edealsHomeCallback) {
        callback = edealsHomeCallback;
    }

    @Override
    public void run() {
        ((ConfirmDismissListener) callback.callback).onConfirmed();
    }
}
