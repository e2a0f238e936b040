/*
 * A click listener whose onClick does nothing, so a click on its view has no effect.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.NewTransactionHistoryActivity;

public class NoOpTransactionClickListener implements View.OnClickListener {

    public NoOpTransactionClickListener(final NewTransactionHistoryActivity activity) {}

    @Override
    public void onClick(View view) { }
}
