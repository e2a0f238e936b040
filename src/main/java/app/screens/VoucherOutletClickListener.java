/*
 * Opens VoucherOutletActivity through the voucher list fragment with a plain intent that carries
 * no extras and asks for no result.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.VoucherOutletActivity;

public class VoucherOutletClickListener implements View.OnClickListener {
    public final VoucherListFragment fragment;

    public VoucherOutletClickListener(VoucherListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        this.fragment.startActivity(new Intent(this.fragment.context, VoucherOutletActivity.class));

    }
}
