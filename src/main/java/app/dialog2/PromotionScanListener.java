/*
 * Handles the sign-up button of a non-detailed MembershipDialog by opening sign-up with a request
 * code chosen from the dialog's key, then closing the dialog.
 */
package app.dialog2;

import android.view.View;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.activity.PromotionDetailActivity;

public class PromotionScanListener implements View.OnClickListener {

    private final MembershipDialog dialog;

    public PromotionScanListener(MembershipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Key-to-code examples: "scan" gives 106 and "evoucher" gives 111. The codes differ from
        // the sign-in codes that PromotionLoginListener uses for the same keys.
        switch (dialog.key) {
            case "scan":
                ((BaseActivity) dialog.activity).openSignUp(106);
                break;
            case "favourite":
                ((BaseActivity) dialog.activity).openSignUp(107);
                break;
            case "reservation":
                ((BaseActivity) dialog.activity).openSignUp(108);
                break;
            case "notification":
                ((BaseActivity) dialog.activity).openSignUp(110);
                break;
            case "evoucher":
                ((BaseActivity) dialog.activity).openSignUp(111);
                break;
            // This key has no matching case in PromotionLoginListener, so only sign-up treats it
            // specially.
            case "buyevoucher":
                ((BaseActivity) dialog.activity).openSignUp(113);
                break;
            case "rewards":
                ((BaseActivity) dialog.activity).openSignUp(200);
                ((BaseActivity) dialog.activity).logAnalyticsEvent("AMperkz", "AMperkz  Go Sign Up", true);
                break;
            // The activity must be a PromotionDetailActivity, and openSignUp is not called.
            case "promotion redeem":
                ((PromotionDetailActivity) dialog.activity).requestRedeemForResult();
                break;
            // Unknown keys, including the default "", open sign-up with code 101.
            default:
                ((BaseActivity) dialog.activity).openSignUp(101);
                break;
        }
        // The dismissal comes after the action, unlike PromotionLoginListener, so the dialog stays
        // open if the call above throws.
        dialog.dismiss();
    }

}
