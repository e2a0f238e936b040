package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

/**
 * Asks for the password on click; does the same as UseVoucherDetailsReloadClickListener.
 */
public class UseVoucherDetailsLoadClickListener implements View.OnClickListener {
    public final UseVoucherDetailsActivity activity;

    public UseVoucherDetailsLoadClickListener(UseVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoadingDialog();
    }
}
