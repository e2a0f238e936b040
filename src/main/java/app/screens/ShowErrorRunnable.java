/*
 * Reports an IOException held for a VoucherLimitCallback5 on its owner fragment. It closes the
 * host's progress dialog, switches the list to its empty state, then shows a single-button error
 * dialog with the exception's message.
 */
package app.screens;

import java.io.IOException;

import app.dialog.SingleButtonDialog;
import app.callbacks2.BaseActivity;

import sg.com.asiamalls.android.R;

public class ShowErrorRunnable implements Runnable
{
    public final VoucherLimitCallback5 callback;
    public final IOException       exception;

    public ShowErrorRunnable(final VoucherLimitCallback5 callback, final IOException exception)
    {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run()
    {
        ((BaseActivity) callback.owner.getActivity()).dismissProgressDialog();
        // The owner's activity must be a BaseActivity, or the cast above throws before the empty
        // state is shown.
        VoucherListFragment3.showEmptyState(callback.owner);

        new SingleButtonDialog(callback.owner.context,
                callback.owner.getString(R.string.label_error),
                exception.getMessage(),
                callback.owner.getString(R.string.dialog_action_ok),
                false,
                null).show();
    }
}
