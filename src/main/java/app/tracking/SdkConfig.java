/*
 * Holds the settings that tracking starts with. The constructor sets only the context, app token
 * and environment; the other fields stay null until they are assigned directly.
 */
package app.tracking;

import android.content.Context;

/**
 * Settings the tracking SDK is started with.
 */
public class SdkConfig {

    public Context context;
    public String appToken;
    public String environment;
    public String processName;
    public String sdkPrefix;
    public String userAgent;

    public SdkConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }
}
