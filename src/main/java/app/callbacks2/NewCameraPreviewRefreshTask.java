package app.callbacks2;

import com.braravia.asiamalls.activity.NewCameraPreviewActivity;

public class NewCameraPreviewRefreshTask implements Runnable {

    public final SubmitReceiptCallback host;

    public NewCameraPreviewRefreshTask(SubmitReceiptCallback host) {
        this.host = host;
    }

    /**
     * Closes the progress dialog first, then resets the preview; both touch views, so this runs on
     * the UI thread.
     */
    @Override
    public void run() {
        //Dismissing the progress dialog
        host.activity.dismissProgressDialog();

        //Resetting the preview
        NewCameraPreviewActivity.resetPreview(host.activity);
    }
}
