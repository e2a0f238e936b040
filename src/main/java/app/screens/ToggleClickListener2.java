/*
 * Click handler for an e-deals banner: when the fragment's fromEdeals flag is set it opens the
 * banner's voucher details, otherwise the redeem screen, both through the owner activity cast to
 * BaseActivity.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;

public class ToggleClickListener2 implements View.OnClickListener {

    public final EdealsBannerFragment fragment;

    public ToggleClickListener2(EdealsBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.fromEdeals) {
            ((BaseActivity) fragment.owner).openEdealsVoucherDetails(fragment.banner);
        } else {
            ((BaseActivity) fragment.owner).openEdealsRedeem(fragment.banner);
        }
    }
}
