/*
 * Shows a long toast with a report's HTTP response code and callback URL through the SDK's
 * application context; Android requires run to execute on a Looper thread.
 */
package app.core;

import android.widget.Toast;

public class ResponseCodeToast implements Runnable {
    public final PulseCallbackReportInfo report;

    public ResponseCodeToast(PulseCallbackReporter host, PulseCallbackReportInfo report) {
        this.report = report;
    }

    @Override
    public void run() {
        Toast.makeText(SdkCore.instance.appContext, "PulseCallbackReportInfo HTTP Response Code: " + report.responseCode
                + " for url: " + report.callback.url, Toast.LENGTH_LONG).show();
    }
}
