/*
 * When the attached view is clicked, switches the host transaction-point fragment to its PENDING
 * tab.
 */
package app.screens;

import android.view.View;

public class PendingClickListener implements View.OnClickListener {
    public final TransactionPointFragment host;

    public PendingClickListener(TransactionPointFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        TransactionPointFragment.switchTab(host, TransactionPointFragment.Tab.PENDING);
    }
}
