/*
 * Keeps a list of callback reports and writes a snapshot of it to the file callback_reports in the
 * app's files directory. flush creates the shared ReportStore the first time the SDK core exists,
 * copies the list and hands the copy to the store, which overwrites the file.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects callback reports and keeps them in a local file; nothing is sent anywhere.
 */
public class PulseCallbackReporter {

    private static PulseCallbackReporter instance;

    public static ReportStore reportStore;

    private final List<PulseCallbackReport> reports = new ArrayList<PulseCallbackReport>();

    public static synchronized PulseCallbackReporter getInstance() {
        if (instance == null) {
            instance = new PulseCallbackReporter();
        }
        return instance;
    }

    public synchronized List<PulseCallbackReport> getReports() {
        // Returns a copy, so saving works on a fixed snapshot and does not hold the reporter's
        // lock while writing.
        return new ArrayList<PulseCallbackReport>(reports);
    }

    public static synchronized void initReportStore() {
        if (reportStore == null && SdkCore.instance != null) {
            // Needs SdkCore.instance; until the core exists no store is made and flush saves
            // nothing.
            reportStore = new ReportStore(new File(SdkCore.instance.appContext.getFilesDir(), "callback_reports"));
        }
    }

    public void flush() {
        initReportStore();
        if (reportStore != null) {
            reportStore.save(getReports());
        }
    }

    /**
     * A file holding the latest list of reports.
     */
    public static class ReportStore {
        private final File file;
        private final VersionedSerializer<List<PulseCallbackReport>> serializer =
                new VersionedSerializer<List<PulseCallbackReport>>("callback_reports", 1, new EventListSerializerProvider());

        public ReportStore(File file) {
            this.file = file;
        }

        public synchronized void save(List<PulseCallbackReport> list) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                serializer.serialize(out, list);
            } catch (IOException e) {
                // A failed write is logged at priority 5, Android's warning level, and dropped;
                // the finally block still closes the file.
                Logger.logException(5, "PulseCallbackReporter", "Could not save reports", e);
            } finally {
                IoUtils.closeQuietly(out);
            }
        }
    }
}
