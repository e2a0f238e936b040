package app.callbacks2;

import java.io.IOException;

/**
 * Only hides the progress dialog; the exception is not kept.
 */
public class ServerErrorDialogRunnable implements Runnable {

    private final ServerErrorHandler owner;

    public ServerErrorDialogRunnable(final ServerErrorHandler owner, IOException e) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
