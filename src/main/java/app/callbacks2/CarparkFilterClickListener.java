/*
 * Switches the transaction history screen to its CARPARK page by passing the held activity and
 * PageType.CARPARK to the static selectPage; a click still calls selectPage when that page is
 * already shown.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.NewTransactionHistoryActivity;

public class CarparkFilterClickListener implements View.OnClickListener {

    public final NewTransactionHistoryActivity activity;

    public CarparkFilterClickListener(final NewTransactionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NewTransactionHistoryActivity.selectPage(activity, NewTransactionHistoryActivity.PageType.CARPARK);
    }
}
