/*
 * Click listener whose only action, for any click on any view, is to call showLoadingDialog on the
 * voucher usage screen it was built with.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

/**
 * Asks for the password on click, as UseVoucherDetailsLoadClickListener does.
 */
public class UseVoucherDetailsReloadClickListener implements View.OnClickListener {
    public final UseVoucherDetailsActivity activity;

    public UseVoucherDetailsReloadClickListener(UseVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoadingDialog();
    }
}
