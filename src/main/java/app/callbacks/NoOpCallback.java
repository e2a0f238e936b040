/*
 * EventSource listener that ignores every event; its DataController argument is not kept.
 */
package app.callbacks;

import app.events.EventSource;

import com.braravia.asiamalls.DataController;

public class NoOpCallback implements EventSource.Listener {
    public NoOpCallback(DataController dataController) {
    }

    @Override
    public void onEvent(EventSource source) {

    }
}
