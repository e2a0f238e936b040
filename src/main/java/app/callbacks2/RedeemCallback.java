/*
 * Callback for the promotion redeem request started by RedeemClickListener. Each outcome is moved
 * to the UI thread of the PromotionDetailActivity. A network failure posts CallbackFinishTask. A
 * successful response is parsed into a UserDeal for PromotionDealUsageTask. Any other response is
 * shown as an APIResponse message, or as a generic error when it cannot be read.
 */
package app.callbacks2;

import android.util.Log;

import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.UserDeal;
import com.google.gson.Gson;

import java.io.IOException;

import common.helper.AuthHeaderBuilder;
import h.J;
import h.f_2;
import h.g_2;

public class RedeemCallback implements g_2
{

    @Override
    public void a(f_2 call, IOException ioexception)
    {
        Log.d("#####", "Redeem call failed");
        outer.activity.runOnUiThread(new CallbackFinishTask(this));
    }

    @Override
    public void a(f_2 call, J httpresponse) throws IOException
    {
        // Non-success branch: the text from httpresponse.g.o() is parsed as an APIResponse. An
        // empty string makes Gson return null. getMessage then throws, and the catch below handles
        // it.
        if(!httpresponse.j())
        {
            try
            {
                String s2 = httpresponse.g.o();
                APIResponse apiresponse = new Gson().fromJson(s2, APIResponse.class);
                Log.d("#####", "Redeem failed" + apiresponse.getMessage());
                outer.activity.runOnUiThread(new ApiErrorDisplay(this, apiresponse));
            }
            catch(Exception exception)
            {
                // Any exception from reading or parsing the error falls back to the generic
                // message.
                outer.activity.runOnUiThread(new GenericErrorDisplay(this));
            }
        }
        else {
            // Success is parsed with AuthHeaderBuilder.fromJson, not with a new Gson as in the
            // error branch.
            UserDeal deal = (UserDeal)AuthHeaderBuilder.fromJson(httpresponse.g.o(), UserDeal.class);
            outer.activity.runOnUiThread(new PromotionDealUsageTask(this, deal));
        }
    }

    public final RedeemClickListener outer;

    public RedeemCallback(RedeemClickListener redeemclicklistener)
    {
        outer = redeemclicklistener;
    }
}
