/*
 * Applies a loaded voucher list to the e-voucher fragment on the UI thread. A non-empty array is
 * shown in the recycler view; an empty one hides the list and shows an empty message chosen by
 * voucher type. Either way the progress dialog and swipe refresh are then cleared and the listener
 * receives the voucher count.
 */
package app.screens;

import android.view.View;

import com.braravia.asiamalls.activity.MyEvoucherActivity;
import com.braravia.asiamalls.model.VoucherData;

import java.util.Arrays;

import app.callbacks2.BaseActivity;
import sg.com.asiamalls.android.R;

public class VoucherListRunnable implements Runnable
{
    public final VoucherCallback fragment;
    public final VoucherData voucherData;

    public VoucherListRunnable(VoucherCallback fragment, VoucherData voucherData)
    {
        this.fragment = fragment;
        this.voucherData = voucherData;
    }

    @Override
    public void run()
    {
        if (voucherData.getVouchers().length > 0)
        {
            EvoucherListFragment.getRecyclerView(fragment.fragment).setVisibility(View.VISIBLE);

            EvoucherListFragment.getEmptyView(fragment.fragment).setVisibility(View.GONE);

            EvoucherListFragment.showVouchers(fragment.fragment, Arrays.asList(voucherData.getVouchers()));
        }
        else
        {
            EvoucherListFragment.getRecyclerView(fragment.fragment).setVisibility(View.GONE);

            EvoucherListFragment.getEmptyView(fragment.fragment).setVisibility(View.VISIBLE);

            // EDEAL uses the e-deal empty text; every other voucher type shares the voucher one.
            if (EvoucherListFragment.getVoucherType(fragment.fragment) == MyEvoucherActivity.VoucherType.EDEAL)
            {
                EvoucherListFragment.getEmptyView(fragment.fragment).setText(fragment.fragment.getString(R.string.edeal_no_item));
            }
            else
            {
                EvoucherListFragment.getEmptyView(fragment.fragment).setText(fragment.fragment.getString(R.string.voucher_no_item));
            }
        }

        ((BaseActivity) fragment.fragment.getActivity()).dismissProgressDialog();

        EvoucherListFragment.getRefreshLayout(fragment.fragment).setRefreshing(false);

        // The count passed is the array length, so an empty result reports 0.
        EvoucherListFragment.getListener(fragment.fragment).onIndexSelected(voucherData.getVouchers().length);
    }
}
