/*
 * Runnable that marks the reward QR code as expired: it shows the refresh icon and the overlay,
 * sets the expired alert text, then clicks the refresh icon in code so that icon's own listener
 * handles the refresh.
 */
package app.screens;

import android.view.View;

import sg.com.asiamalls.android.R;

public class QrExpiredRunnable implements Runnable {
    public final RewardFragment fragment;

    public QrExpiredRunnable(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RewardFragment.getRefreshImage(fragment).setVisibility(View.VISIBLE);
        RewardFragment.getTimerAlertText(fragment).setText(fragment.getString(R.string.qr_expired_alert));
        RewardFragment.getOverlayImage(fragment).setVisibility(View.VISIBLE);
        RewardFragment.getRefreshImage(fragment).performClick();
    }
}
