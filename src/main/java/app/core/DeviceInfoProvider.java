package app.core;

/**
 * The session SDK's device information module; created once when the SDK starts, it holds nothing the app reads.
 */
public final class DeviceInfoProvider {

    private static DeviceInfoProvider instance;

    private DeviceInfoProvider() {
    }

    public static synchronized DeviceInfoProvider getInstance() {
        if (instance == null) {
            instance = new DeviceInfoProvider();
        }
        return instance;
    }
}
