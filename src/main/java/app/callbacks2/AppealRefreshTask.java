/*
 * Runnable that only dismisses the host callback activity's progress dialog, without showing any
 * message.
 */
package app.callbacks2;

public class AppealRefreshTask implements Runnable {

    public final AppealResponseCallback host;

    public AppealRefreshTask(AppealResponseCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        //Hiding the progress dialog
        host.activity.dismissProgressDialog();
    }
}
