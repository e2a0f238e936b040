/*
 * HTTP callback for a receipt submission from the camera preview screen. Every non-200 answer is
 * first passed to c.g.a.k_2.a as a RuntimeException. The status then picks a UI task: 200 runs
 * NewCameraPreviewRefreshTask, 401 runs InvalidSectionTokenTask, 400 shows the server's error, and
 * anything else shows a fixed error.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.NewCameraPreviewActivity;
import com.braravia.asiamalls.model.APIResponse;
import com.google.gson.Gson;

import java.io.IOException;

import common.helper.AuthHeaderBuilder;

public class SubmitReceiptCallback implements h.g_2 {
    public final NewCameraPreviewActivity activity;

    public SubmitReceiptCallback(NewCameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h.f_2 call, h.J response) {
        if (response.c_4 != 200) {
            // The text is built as "submit_receipt " plus the status, ": ", the d field, " | " and
            // the body's toString, so it begins "submit_receipt 500: ".
            c.g.a.k_2.a(new RuntimeException(AuthHeaderBuilder.createBuilder("submit_receipt ").append(response.c_4).append(": ").append(response.d).append(" | ").append(response.g.toString()).toString()));
        }
        if (response.c_4 == 200) {
            response.g.close();
            activity.runOnUiThread(new NewCameraPreviewRefreshTask(this));
        } else if (response.c_4 == 401) {
            response.g.close();
            activity.runOnUiThread(new InvalidSectionTokenTask(this));
        } else if (response.c_4 == 400) {
            try {
                // keeps the IOException handler below reachable for the compiler
                if (false) {
                    throw (IOException) null;
                }
                // The 400 body is parsed into an APIResponse for ApiErrorDialogTask. An
                // IOException while reading the body is shown through IoErrorDialogRunnable
                // instead.
                activity.runOnUiThread(new ApiErrorDialogTask(this, new Gson().fromJson(response.g.o(), APIResponse.class)));
            } catch (IOException e) {
                activity.runOnUiThread(new IoErrorDialogRunnable(this, e));
            }
        } else {
            response.g.close();
            activity.runOnUiThread(new IoErrorMessageRunnable(this));
        }
    }

    @Override
    public void a(h.f_2 call, IOException e) {
        // A transport failure hides the progress dialog, passes the exception to c.g.a.k_2.a and
        // then posts ReceiptSubmitFailureTask.
        activity.dismissProgressDialog();
        c.g.a.k_2.a(e);
        activity.runOnUiThread(new ReceiptSubmitFailureTask(this));
    }
}
