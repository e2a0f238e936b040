/*
 * Logs an analytics event under "Reservations" each time the reservations pager selects a page.
 * Page 0 logs the reservation page view and page 1 the queue page view. Any other index logs
 * nothing, and scroll callbacks are ignored.
 */
package app.screens;

import android.support.v4.view.ViewPager;

import app.callbacks2.BaseActivity;

public class ReservationPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ReservationsFragment host;

    public ReservationPageChangeListener(ReservationsFragment reservationsFragment) {
        host = reservationsFragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int x) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {

        if (i == 0) {
            ((BaseActivity) ReservationsFragment.getContext(host)).logAnalyticsEvent("Reservations", "Reservations  View Reservation Page", false);
        } else if (i == 1) {
            ((BaseActivity) ReservationsFragment.getContext(host)).logAnalyticsEvent("Reservations", "Reservations  View Queue page", false);
        }
    }
}
