/*
 * On a swipe refresh in the outlet selection screen, asks the application, cast to DataController,
 * to show social login on the host activity; the fragment's context must be a
 * VoucherOutletActivity.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.VoucherOutletActivity;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final OutletSelectionFragment fragment;

    public RefreshListener(OutletSelectionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh()
    {
        ((DataController) fragment.context.getApplicationContext()).showSocialLogin((VoucherOutletActivity) fragment.context);
    }
}
