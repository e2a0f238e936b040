/*
 * Carries a session change: its type, a timestamp, a module registry and a weak context reference,
 * so the event does not keep the context alive, under a fixed event name.
 */
package app.core;

import android.content.Context;

import java.lang.ref.WeakReference;

public class SessionEvent extends SdkEvent {
    public WeakReference<Context> contextRef;
    public ModuleRegistry modules;
    public SessionEventType eventType;
    public long timestamp;

    public SessionEvent() {
        super("com.flurry.android.sdk.FlurrySessionEvent");
    }

    public enum SessionEventType {
        CREATE,
        SESSION_ID_CREATED,
        START,
        END,
        FINALIZE
    }
}
