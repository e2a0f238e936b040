/*
 * Click handler that switches the transaction history screen to its points page.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.NewTransactionHistoryActivity;

public class TransactionPointsClickListener implements View.OnClickListener {
    public final NewTransactionHistoryActivity activity;

    public TransactionPointsClickListener(NewTransactionHistoryActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Always selects PageType.POINT, whatever the current page and whichever view was clicked.
        NewTransactionHistoryActivity.selectPage(activity, NewTransactionHistoryActivity.PageType.POINT);
    }
}
