/*
 * Click handler for voucher rows. It logs an analytics event, then opens the voucher app whose
 * package name depends on which build flavour string matches.
 */
package app.ui.adapters;

import android.view.View;

import app.callbacks2.BaseActivity;

import sg.com.asiamalls.android.R;

public class BrowseVouchersClickListener implements View.OnClickListener {

    public final VoucherAdapter3 vouchAdapter;

    public BrowseVouchersClickListener(VoucherAdapter3 vouchAdapter) {
        this.vouchAdapter = vouchAdapter;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity)vouchAdapter.getContext()).logAnalyticsEvent("Browse EVouchers", "Browse EVouchers  Tap Voucher",false);
        // Each flavour string resource is compared with the same literal. A match on the staging
        // string opens the dev package, and a match on the prod string opens the release package.
        // If neither matches, the tap only logs the event.
        if("productionDisableTest".equals(vouchAdapter.getContext().getString(R.string.product_flavor_staging))){
            vouchAdapter.openVoucherApp(vouchAdapter.getContext(),"sg.com.wind.vaap.dev");
        }else if("productionDisableTest".equals(vouchAdapter.getContext().getString(R.string.product_flavor_prod))){
            vouchAdapter.openVoucherApp(vouchAdapter.getContext(),"sg.com.wind.vaap");
        }

    }
}
