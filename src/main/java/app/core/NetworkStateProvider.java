/*
 * Tells whether the device is online and whether the active network is Wi-Fi or another type. Each
 * getNetworkType call asks the system ConnectivityManager through the SDK core's app context and
 * stores the connectivity result in the shared instance.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Knows whether the device is online and over which kind of network.
 */
public final class NetworkStateProvider {

    public enum NetworkType {
        NONE, WIFI, CELL
    }

    private static NetworkStateProvider instance;

    /**
     * Set by getNetworkType; it starts true and keeps its old value when no SDK context exists.
     */
    public boolean isNetworkAvailable = true;

    private NetworkStateProvider() {
    }

    public static synchronized NetworkStateProvider getInstance() {
        if (instance == null) {
            instance = new NetworkStateProvider();
        }
        return instance;
    }

    public NetworkType getNetworkType() {
        Context context = SdkCore.instance != null ? SdkCore.instance.appContext : null;
        if (context == null) {
            return NetworkType.NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        isNetworkAvailable = info != null && info.isConnected();
        if (!isNetworkAvailable) {
            return NetworkType.NONE;
        }
        // Any connected type other than Wi-Fi, such as mobile or ethernet, is reported as CELL.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.CELL;
    }
}
