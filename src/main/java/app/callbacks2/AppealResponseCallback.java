package app.callbacks2;

import com.braravia.asiamalls.activity.AppealActivity;
import com.braravia.asiamalls.model.ReceiptInfoResponse;
import com.google.gson.Gson;

import java.io.IOException;

import app.util.AppUtils;
import h.J;
import h.f_2;
import h.g_2;

/**
 * Callback for the appeal receipt request; every UI change here is posted with runOnUiThread.
 */
public class AppealResponseCallback implements g_2 {

    //The activity instance
    public final AppealActivity activity;

    /**
     * Constructor
     */
    public AppealResponseCallback(AppealActivity activity) {

        //Setting the reference activity
        this.activity = activity;
    }

    @Override
    public void a(f_2 call, IOException exception) {

        //Refreshing the UI on failure
        activity.runOnUiThread(new AppealHideProgressRunnable(this));
    }

    @Override
    public void a(f_2 call, J response) throws IOException {

        //Checking for success
        if (response.j()) {

            //Deserialising the response
            ReceiptInfoResponse info = new Gson()
                    .fromJson(response.g.o(), ReceiptInfoResponse.class);

            // The URL is replaced only when present and non-blank; otherwise the receipt keeps its
            // current URL.
            if (info != null && info.getData() != null && !AppUtils.isBlank(info.getData().getUrl())) {

                //Updating the receipt URL
                activity.runOnUiThread(new ReceiptInfoUpdater(this, info));
            }

            // Posted after the updater, so the new URL is set before the load reads it; this also
            // runs when no new URL arrived.
            activity.runOnUiThread(new ReceiptImageLoader(this));

        } else {

            //Hiding the progress dialog
            activity.runOnUiThread(new AppealRefreshTask(this));

            //Releasing the unread response body
            response.g.close();
        }
    }
}
