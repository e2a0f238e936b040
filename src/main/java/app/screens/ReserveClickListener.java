/*
 * Handles the new-queue button. If the presenter has no malls loaded, it asks the presenter to
 * reload them and stops, so the user has to tap again. Otherwise it logs an analytics event and
 * opens the available-queue screen for the selected mall.
 */
package app.screens;

import android.view.View;

import com.braravia.asiamalls.model.MallReservable;

import java.util.List;

import app.callbacks2.BaseActivity;

public class ReserveClickListener implements View.OnClickListener {
    public final ReservationFragment fragment;

    public ReserveClickListener(ReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        List<MallReservable> mallList = ReservationFragment.getPresenter(this.fragment).mallList;

        // no malls loaded yet
        if (mallList == null || mallList.size() == 0) {
            ReservationFragment.getPresenter(this.fragment).reloadMalls();
            return;
        }

        ((BaseActivity) this.fragment.context).logAnalyticsEvent("Reservations", "Reservations  Make New Queue", false);

        ReservationFragment.openAvailableQueues(this.fragment);
    }
}
