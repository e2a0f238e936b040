package app.screens;

import app.dialog.SingleButtonDialog;

/**
 * Closing the scan result dialog, either way, starts the scanner again.
 */
public class ScanDialogListener implements SingleButtonDialog.SingleButtonCallback {

    public final ScanResultHandler handler;

    public ScanDialogListener(ScanResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        QrScannerFragment.scannerViewOf(handler.host).resume();
    }

    @Override
    public void onCancel() {
        QrScannerFragment.scannerViewOf(handler.host).resume();
    }
}
