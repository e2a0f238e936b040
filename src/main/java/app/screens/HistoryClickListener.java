/*
 * A click on the bound view switches the hosting points fragment to its history tab through
 * TransactionPointFragment.switchTab.
 */
package app.screens;

import android.view.View;

/**
 * Switches the points screen to its history tab.
 */
public class HistoryClickListener implements View.OnClickListener {

    public final TransactionPointFragment host;

    public HistoryClickListener(TransactionPointFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        TransactionPointFragment.switchTab(host, TransactionPointFragment.Tab.HISTORY);
    }
}
