/*
 * Posted on the UI thread after a server error. It hides the progress dialog and shows a
 * single-button dialog with the server error title and the exception's message.
 */
package app.callbacks2;

import java.io.IOException;

import app.dialog.SingleButtonDialog;
import sg.com.asiamalls.android.R;

public class ServerErrorDialogRunnable implements Runnable {
    public final ServerErrorHandler owner;
    public final IOException exception;

    public ServerErrorDialogRunnable(ServerErrorHandler serverErrorHandler, IOException e) {
        owner = serverErrorHandler;
        exception = e;
    }

    @Override
    public void run() {
        // The progress dialog is dismissed first so it does not sit over the error dialog.
        owner.activity.dismissProgressDialog();
        new SingleButtonDialog(
                owner.activity,
                owner.activity.getString(R.string.title_server_error),
                exception.getMessage(),
                "OK",
                true,
                null
        ).show();
    }
}
