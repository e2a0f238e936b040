package app.core;

import android.content.Context;

/**
 * An activity of the app started, stopped or was destroyed.
 */
public class ActivityLifecycleEvent extends SdkEvent {

    public enum State {
        kStarted, kStopped, kDestroyed
    }

    public Context context;
    public State state;

    public ActivityLifecycleEvent() {
        super("app.core.ActivityLifecycleEvent");
    }
}
