/*
 * Logs the current-queue tap as an analytics event, then opens the queue list; the fragment's
 * context must be a BaseActivity or the cast throws.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;

public class ReservationsClickListener implements View.OnClickListener
{
    public final ReservationFragment fragment;

    public ReservationsClickListener(ReservationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        ((BaseActivity) fragment.context).logAnalyticsEvent("Reservations", "Reservations  Tap Current Queue", false);

        ReservationFragment.showQueueList(fragment);
    }
}
