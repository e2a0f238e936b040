/*
 * Wraps a flush call on the given PulseCallbackReporter so it can run wherever a Runnable is
 * accepted.
 */
package app.core;

public class FlushRunnable implements Runnable {

    public final PulseCallbackReporter flusher;

    public FlushRunnable(PulseCallbackReporter flusher) {
        this.flusher = flusher;
    }

    @Override
    public void run() {
        flusher.flush();
    }
}
