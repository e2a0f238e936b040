package app.screens;

import java.util.TimerTask;

/**
 * Marks the code expired on the UI thread each time it fires. It runs on the Timer thread.
 */
public class BarcodeRefreshTask extends TimerTask {
    public final RewardFragment barcodeFragment;

    public BarcodeRefreshTask(RewardFragment barcodeFragment) {
        this.barcodeFragment = barcodeFragment;
    }

    @Override
    public void run() {
        barcodeFragment.getActivity().runOnUiThread(new QrExpiredRunnable(barcodeFragment));
    }
}
