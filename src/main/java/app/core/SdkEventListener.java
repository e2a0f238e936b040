package app.core;

/**
 * Receives events of the session SDK.
 */
public interface SdkEventListener {

    void onEvent(SdkEvent event);
}
