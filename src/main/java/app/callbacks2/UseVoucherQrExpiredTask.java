/*
 * Marks the QR code as expired by setting the expired alert text and showing the expired view and
 * the refresh button.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

import sg.com.asiamalls.android.R;

public class UseVoucherQrExpiredTask implements Runnable {

    public final UseVoucherDetailsActivity activity;

    public UseVoucherQrExpiredTask(UseVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UseVoucherDetailsActivity.getQrStatusText(activity).setText(activity.getString(R.string.qr_expired_alert));
        UseVoucherDetailsActivity.getQrExpiredView(activity).setVisibility(View.VISIBLE);
        UseVoucherDetailsActivity.getQrRefreshButton(activity).setVisibility(View.VISIBLE);
        // performClick runs the button's click listener right away, as if the user had tapped it.
        UseVoucherDetailsActivity.getQrRefreshButton(activity).performClick();
    }
}
