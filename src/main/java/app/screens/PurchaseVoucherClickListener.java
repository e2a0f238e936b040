/*
 * Handles the purchase tap. It logs an analytics event, then opens an external app by package name
 * when the profile is verified. Otherwise it sends a search request through the spice manager, and
 * VoucherRegisterCallback handles the answer. The fragment's context must be a BaseActivity, and a
 * RedeemEVoucherTabActivity on the unverified path.
 */
package app.screens;

import android.view.View;

import app.api.request.SearchVappRequest;
import app.callbacks2.BaseActivity;
import app.tracking.SdkUtil;
import app.util.AppUtils;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.RedeemEVoucherTabActivity;

import sg.com.asiamalls.android.R;

class PurchaseVoucherClickListener implements View.OnClickListener {
    private final VoucherPurchaseFragment fragment;

    PurchaseVoucherClickListener(VoucherPurchaseFragment nf) {
        this.fragment = nf;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) this.fragment.context).logAnalyticsEvent("Purchase Voucher", "Purchase Voucher  Tap Purchase", false);
        if (AppUtils.getProfile(this.fragment.context).isVaapVerified()) {
            // Each flavor string resource is compared with the literal "productionDisableTest". A
            // match on staging or dev opens the package name ending in .dev, and a match on prod
            // opens the other package. If nothing matches, no app opens, but the method still
            // returns before the request path.
            if ("productionDisableTest".equals(this.fragment.getString(R.string.product_flavor_staging)) || "productionDisableTest".equals(this.fragment.getString(R.string.product_flavor_dev))) {
                this.fragment.openVapp(this.fragment.context, "sg.com.wind.vaap.dev");
            } else if ("productionDisableTest".equals(this.fragment.getString(R.string.product_flavor_prod))) {
                this.fragment.openVapp(this.fragment.context, "sg.com.wind.vaap");
            }

            return;
        }
        ((RedeemEVoucherTabActivity) this.fragment.context).showProgressDialog("Loading...");

        c.s.a.a.e.k_2 searchVappRequest = new SearchVappRequest(this.fragment.context);
        // Gives the request the shared retry policy from SdkUtil.
        searchVappRequest.i = SdkUtil.createRetryPolicy();
        DataController dataController = (DataController) c.l.t.a();
        c.s.a.a.d_2 spiceManager = dataController.ensureSpiceManager();
        // The same tag string goes to the manager call and to VoucherRegisterCallback, together
        // with -1L.
        spiceManager.a(searchVappRequest, "SearchVappRequest", -1L, this.fragment.new VoucherRegisterCallback(this.fragment.context, "SearchVappRequest"));
    }
}
