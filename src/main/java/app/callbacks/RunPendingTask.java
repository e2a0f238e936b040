/*
 * Runs a ProfileCallback's runnable on the UI thread after a profile save, skipping it when null.
 */
package app.callbacks;

public class RunPendingTask implements Runnable {
    public final ProfileCallback source;

    public RunPendingTask(ProfileCallback source) {
        this.source = source;
    }

    @Override
    public void run() {
        if (source.callback != null) {
            source.callback.run();
        }
    }
}
