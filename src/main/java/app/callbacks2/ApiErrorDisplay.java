/*
 * Runs on the UI thread after a failed redeem request. It shows the server's message in an
 * ExpandableTextDialog titled "Error" and dismisses the progress dialog on the
 * PromotionDetailActivity reached through RedeemCallback.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.APIResponse;

import app.dialog2.ExpandableTextDialog;

public class ApiErrorDisplay
        implements Runnable
{

    @Override
    public void run() {
        new ExpandableTextDialog(outer.outer.activity, "Error", response.getMessage()).show();
        outer.outer.activity.dismissProgressDialog();
    }

    public final RedeemCallback outer;
    public final APIResponse response;

    public ApiErrorDisplay(RedeemCallback redeemcallback, APIResponse apiresponse) {
        super();
        outer = redeemcallback;
        response = apiresponse;
    }
}
