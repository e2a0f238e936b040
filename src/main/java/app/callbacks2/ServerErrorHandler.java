/*
 * Handles the gifting request for one Gift through the two a overloads of g_2 and posts every
 * outcome to the UI thread. An IOException goes to ServerErrorDialogRunnable and a j() true result
 * goes to GiftingSuccessRunnable. Otherwise the body is parsed as APIResponse for
 * GiftingErrorResponseRunnable.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.GiftingActivity;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.Gift;
import com.google.gson.Gson;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;

public class ServerErrorHandler implements g_2 {

    public final GiftingActivity activity;
    /**
     * GiftingSuccessRunnable reads this gift for the mobile number it stores.
     */
    public final Gift gift;

    public ServerErrorHandler(final GiftingActivity activity, final Gift gift) {
        this.activity = activity;
        this.gift = gift;
    }

    @Override
    public void a(final f_2 call, final IOException e) {
        activity.runOnUiThread(new ServerErrorDialogRunnable(this, e));
    }

    @Override
    public void a(final f_2 call, final J response) {
        if (response.j()) {
            response.g.close();
            // runs on UI
            activity.runOnUiThread(new GiftingSuccessRunnable(this));
        } else {
            // show error dialog with parsed message
            try {
                Gson gson = new Gson();
                APIResponse errorResponse = gson.fromJson(response.g.o(), APIResponse.class);
                activity.runOnUiThread(new GiftingErrorResponseRunnable(this, errorResponse));
            } catch (final Exception error) {
                activity.runOnUiThread(new GiftingGenericErrorRunnable(this));
            }
        }
    }
}
