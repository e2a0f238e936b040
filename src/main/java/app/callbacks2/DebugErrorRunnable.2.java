package app.callbacks2;

import java.io.IOException;

/**
 * Stores the exception, but running it only hides the progress dialog.
 */
public class DebugErrorRunnable implements Runnable {

    private final IOException exception;
    private final SignInCallback owner;

    public DebugErrorRunnable(final SignInCallback owner, final IOException exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
