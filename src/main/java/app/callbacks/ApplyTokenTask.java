/*
 * Runs on the UI thread to hand a session request's response text, with that request's controller
 * and activity, to DataController.startLoadWithToken.
 */
package app.callbacks;

import com.braravia.asiamalls.DataController;

public class ApplyTokenTask implements Runnable {
    public final SessionCallback source;
    public final String message;

    public ApplyTokenTask(SessionCallback source,
                          String message) {
        this.source = source;
        this.message = message;
    }

    @Override
    public void run() {
        DataController.startLoadWithToken(source.controller, source.activity, message);
    }
}
