/*
 * Click listener that treats any click on its view as a back press on the voucher usage screen, so
 * it follows the same path as the system back button.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

public class UseVoucherBackClickListener implements View.OnClickListener {
    public final UseVoucherDetailsActivity activity;

    public UseVoucherBackClickListener(UseVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
