/*
 * Holds a DataController for an SdkClient listener; it overrides no listener methods itself.
 */
package app.callbacks;

import app.sdk.SdkClient;

import com.braravia.asiamalls.DataController;

public class ControllerWrapper implements SdkClient.Listener {
    public final DataController controller;

    public ControllerWrapper(DataController controller) {
        this.controller = controller;
    }
}
