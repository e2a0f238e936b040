/*
 * Saves the reporter's current reports to the shared report store, creating the store first if it
 * is still null; the constructor argument is not kept.
 */
package app.core;

import java.util.List;

public class PendingEventsSender implements Runnable {
    public PendingEventsSender(PulseCallbackReporter flurryPulse) {
    }

    @Override
    public void run() {
        List<PulseCallbackReport> pendingEvents = PulseCallbackReporter.getInstance().getReports();
        if (PulseCallbackReporter.reportStore == null) {
            PulseCallbackReporter.initReportStore();
        }

        PulseCallbackReporter.reportStore.save(pendingEvents);
    }
}
