/*
 * Closes the host activity's progress dialog and shows a one-button Invalid Redemption dialog that
 * carries the message from the promo code response.
 */
package app.screens;

import app.callbacks2.BaseActivity;
import app.dialog.SingleButtonDialog;

import com.braravia.asiamalls.model.PromoCodeResponse;

public class RedemptionErrorRunnable implements Runnable {
    public final PromoCodeCallback callback;
    public final PromoCodeResponse response;

    public RedemptionErrorRunnable(PromoCodeCallback callback, PromoCodeResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        ((BaseActivity) callback.owner.fragment.getActivity()).dismissProgressDialog();
        // Passes false where RedemptionFailureRunnable passes true; SingleButtonDialog defines
        // what that flag does.
        SingleButtonDialog dialog = new SingleButtonDialog(callback.owner.fragment.getContext(), "Invalid Redemption", response.getMessage(), "OK", false, null);
        dialog.show();
    }
}
