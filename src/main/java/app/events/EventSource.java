package app.events;

/**
 * Something that sends events to its listeners.
 */
public interface EventSource {

    interface Listener {
        void onEvent(EventSource source);
    }
}
