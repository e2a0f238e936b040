/*
 * Handles the result of the redeem request from the deals usage activity, and hands every outcome
 * to that activity's UI thread through runOnUiThread. The IOException overload posts
 * ActivityReloadRunnable. The response overload posts UsedDealRunnable with the parsed APIResponse
 * when response.j() is true. Otherwise it posts ErrorMessageRunnable with the error APIResponse,
 * or RedeemErrorTask if reading or parsing the error text throws.
 */
package app.callbacks2;

import android.util.Log;

import com.braravia.asiamalls.activity.AmperkzDealsUsageActivity;
import com.braravia.asiamalls.model.APIResponse;
import com.google.gson.Gson;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;

import common.helper.AuthHeaderBuilder;

public class AmperkzRedeemCallback implements g_2 {

    public final AmperkzDealsUsageActivity activity;

    public AmperkzRedeemCallback(AmperkzDealsUsageActivity activity) { this.activity = activity; }

    @Override
    public void a(f_2 call, IOException e) {
        Log.d("#####", "Redeem call failed");
        activity.runOnUiThread(new ActivityReloadRunnable(this));
    }

    @Override
    public void a(f_2 call, J response) throws IOException {
        if ( response.j() ){
            //Success

            String res = response.g.o();

            // The body is parsed with AuthHeaderBuilder.a here and with Gson in the error branch.
            final APIResponse resObj = (APIResponse) AuthHeaderBuilder.fromJson(res, APIResponse.class);

            activity.runOnUiThread(new UsedDealRunnable(this, resObj));


        } else {
            //Error..
            try {
                final String textResponse = response.g.o();

                // Gson returns null for empty text, so resObj.getMessage() then throws. The catch
                // below turns that into RedeemErrorTask.
                final APIResponse resObj = new Gson().fromJson(textResponse, APIResponse.class);

                Log.d("#####", "Redeem failed" + resObj.getMessage());
                activity.runOnUiThread(new ErrorMessageRunnable(this, resObj));

            } catch ( Exception e ){
                activity.runOnUiThread(new RedeemErrorTask(this));
            }
        }
    }
}
