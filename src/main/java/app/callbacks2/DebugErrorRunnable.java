/*
 * Posted when sign-in fails with an IOException: it hides the progress dialog and logs the
 * exception message under the DEBUG tag.
 */
package app.callbacks2;

import android.util.Log;

import java.io.IOException;

public class DebugErrorRunnable implements Runnable {
    public final SignInCallback owner;
    public final IOException exception;

    public DebugErrorRunnable(SignInCallback signInCallback, IOException e) {
        owner = signInCallback;
        exception = e;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
        // String.valueOf makes a null message log as the text "null" instead of throwing.
        Log.d("DEBUG", String.valueOf(exception.getMessage()));
    }
}
