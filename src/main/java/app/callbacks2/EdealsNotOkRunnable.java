/*
 * Posted when the home e-deals reply is not successful, and confirms the listener held by
 * EdealsHomeCallback.
 */
package app.callbacks2;

import app.screens.ConfirmDismissListener;

public class EdealsNotOkRunnable implements Runnable {
    /**
     * Source of the listener; the cast in run needs it to be a ConfirmDismissListener.
     */
    public final EdealsHomeCallback callback;

    public EdealsNotOkRunnable(EdealsHomeCallback edealsHomeCallback) {
        callback = edealsHomeCallback;
    }

    @Override
    public void run() {
        ((ConfirmDismissListener) callback.callback).onConfirmed();
    }
}
