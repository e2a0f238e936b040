/*
 * Receives scanner callbacks for the host fragment. Possible result points are only printed to
 * standard output. When result.a has non-null text, the host's scanner view is paused so no
 * further results arrive while a single-button "Scan Result" dialog shows that text with a
 * ScanDialogListener.
 */
package app.screens;

import com.google.zxing.ResultPoint;

import java.util.List;

import app.dialog.SingleButtonDialog;

public class ScanResultHandler implements c.p.a.a_2 {
    public final QrScannerFragment host;

    public ScanResultHandler(QrScannerFragment host) {
        this.host = host;
    }

    @Override
    public void a(List<ResultPoint> resultPoints) {
        System.out.println("Possible Result points = " + resultPoints);
    }

    @Override
    public void a(c.p.a.b_2 result) {
        if (result.a.getText() != null) {
            QrScannerFragment.scannerViewOf(host).pause();
            new SingleButtonDialog(host.getContext(), "Scan Result", result.a.getText(), "OK", true, new ScanDialogListener(this)).show();
        }
    }
}
