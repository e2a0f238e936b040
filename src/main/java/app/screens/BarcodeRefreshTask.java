package app.screens;

import java.util.TimerTask;

/**
 * Fetches a new barcode each time it fires. It runs on the Timer thread, not the UI thread.
 */
public class BarcodeRefreshTask extends TimerTask {
    public final RewardFragment barcodeFragment;

    public BarcodeRefreshTask(RewardFragment barcodeFragment) {
        this.barcodeFragment = barcodeFragment;
    }

    @Override
    public void run() {
        RewardFragment.fetchNewBarcode(barcodeFragment);
    }
}
