/*
 * A Runnable whose run simply calls flush on its owning PulseCallbackReporter.
 */
package app.core;

public class FlushTask implements Runnable {
    public final PulseCallbackReporter owner;

    public FlushTask(PulseCallbackReporter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.flush();
    }
}
