package app.callbacks2;

import com.braravia.asiamalls.activity.NewCameraPreviewActivity;

public class NewCameraPreviewRefreshTask implements Runnable {

    public final SubmitReceiptCallback host;

    public NewCameraPreviewRefreshTask(SubmitReceiptCallback host) {
        this.host = host;
    }

    /**
     * Closes the progress dialog first, then shows the submitted dialog; both touch views, so this runs on
     * the UI thread.
     */
    @Override
    public void run() {
        //Dismissing the progress dialog
        host.activity.dismissProgressDialog();

        //Showing the submitted dialog
        NewCameraPreviewActivity.showSubmittedDialog(host.activity);
    }
}
