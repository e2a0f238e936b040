/*
 * Opens AppealActivity in VIEW mode for the current transaction history, then goes back from the
 * history screen.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.AppealActivity;
import com.braravia.asiamalls.activity.NewTransactionHistoryActivity;
import com.google.gson.Gson;

public class TransactionHistoryViewClickListener implements View.OnClickListener {

    public final NewTransactionHistoryActivity activity;

    public TransactionHistoryViewClickListener(final NewTransactionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Gson serializes the history here, so it travels as a JSON string under the "transaction
        // history" key.
        intent.putExtra("transaction history", new Gson().toJson(
            NewTransactionHistoryActivity.getHistory(activity)));
        intent.putExtra("type", AppealActivity.AppealMode.VIEW.toString());
        // Request code 1 identifies the result, and onBackPressed runs right after the launch
        // rather than when AppealActivity returns.
        activity.startActivityWithExtrasForResult(activity, AppealActivity.class, intent, 1);
        activity.onBackPressed();
    }
}
