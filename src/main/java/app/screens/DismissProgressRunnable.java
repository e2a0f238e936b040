/*
 * Dismisses the progress dialog of the activity hosting the callback's fragment; that activity
 * must be a BaseActivity or the cast throws.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class DismissProgressRunnable implements Runnable
{
    public final VoucherLimitCallback2 fragment;

    public DismissProgressRunnable(VoucherLimitCallback2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        ((BaseActivity) fragment.fragment.getActivity()).dismissProgressDialog();
    }
}
