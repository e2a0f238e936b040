/*
 * Handles the "already member" link of a non-detailed MembershipDialog by closing it and starting
 * sign-in with a request code chosen from the dialog's key.
 */
package app.dialog2;

import android.view.View;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.activity.PromotionDetailActivity;

public class PromotionLoginListener implements View.OnClickListener {

    private final MembershipDialog dialog;

    public PromotionLoginListener(MembershipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the switch, so it closes even if the later call fails.
        dialog.dismiss();
        // Each known key maps to its own code. Example: "reservation" gives 104. Keys not listed
        // here, such as "buyevoucher" or the default "", fall to 100.
        switch (dialog.key) {
            case "scan":
                ((BaseActivity) dialog.activity).openSignIn(102);
                break;
            case "favourite":
                ((BaseActivity) dialog.activity).openSignIn(103);
                break;
            case "reservation":
                ((BaseActivity) dialog.activity).openSignIn(104);
                break;
            case "notification":
                ((BaseActivity) dialog.activity).openSignIn(106);
                break;
            case "evoucher":
                ((BaseActivity) dialog.activity).openSignIn(107);
                break;
            // This is the only case that also logs an analytics event after opening sign-in.
            case "rewards":
                ((BaseActivity) dialog.activity).openSignIn(201);
                ((BaseActivity) dialog.activity).logAnalyticsEvent("AMperkz", "AMperkz  Go Login", true);
                break;
            // This case needs the activity to be a PromotionDetailActivity and skips openSignIn.
            case "promotion redeem":
                ((PromotionDetailActivity) dialog.activity).requestLoginForResult();
                break;
            // Every key not listed above ends here with code 100.
            default:
                ((BaseActivity) dialog.activity).openSignIn(100);
                break;
        }
    }

}
