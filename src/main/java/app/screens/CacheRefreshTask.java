/*
 * When run, hands the fragment's voucher limit to its listener if one is set, then fetches the
 * voucher list for that fragment whether or not a listener exists.
 */
package app.screens;

public class CacheRefreshTask implements Runnable {
    public final VoucherLimitCallback host;

    public CacheRefreshTask(VoucherLimitCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (EvoucherListFragment.getListener(host.fragment) != null) {
            EvoucherListFragment.getListener(host.fragment).onLimitLoaded(EvoucherListFragment.getVoucherLimit(host.fragment));
        }
        EvoucherListFragment.fetchVoucherList(host.fragment);
    }
}
