package app.screens;

import android.view.View;

public class ActionClickListener implements View.OnClickListener
{
    public final ReservationFragment fragment;

    public ActionClickListener(ReservationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Opens the queue list like the reservations tap, but without the analytics event.
        ReservationFragment.showQueueList(fragment);
    }
}
