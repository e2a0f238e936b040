package app.core;

import android.content.Context;

/**
 * Initializes the modules of the SDK.
 */
public class ModuleInitializer implements SdkComponent {

    static {
        ModuleInitializer.class.getSimpleName();
    }

    /**
     * Returns the instance held by the core module manager and never creates one.
     */
    public static synchronized ModuleInitializer getInstance() {
        return (ModuleInitializer) SdkCore.instance.moduleManager.getModule(ModuleInitializer.class);
    }

    /**
     * This method is used to get the session start timestamp.
     */
    public long getSessionStartTime() {
        SessionModule sessionModule = getCurrentSession();
        return sessionModule != null ? sessionModule.sessionStartTime : 0L;
    }

    /**
     * This method is used to get the session end timestamp.
     */
    public long getSessionEndTime() {
        SessionModule sessionModule = getCurrentSession();
        // Without a session the end time is -1, while start time and duration fall back to 0.
        return sessionModule != null ? sessionModule.sessionEndTime : -1L;
    }

    /**
     * This method is used to get the session Duration.
     */
    public long getSessionDuration() {
        SessionModule sessionModule = getCurrentSession();
        return sessionModule != null ? sessionModule.getSessionDuration(): 0L;
    }


    /**
     * Despite its name, this returns the current network type.
     */
    public NetworkStateProvider.NetworkType getConfig() {
        return NetworkStateProvider.getInstance().getNetworkType();
    }


    /**
     * Gets the session module of the current session, if any.
     */
    public final SessionModule getCurrentSession() {
        // Returns null when the session manager has no registry, or when the registry holds no
        // session module.
        ModuleRegistry moduleRegistry = SessionManager.getInstance().getSessionModules();
        return moduleRegistry == null ? null : (SessionModule) moduleRegistry.getModule(SessionModule.class);
    }

    @Override
    public void initialize(Context context) {
        {
            // SessionModule must be registered before any ModuleRegistry is built, because a
            // registry copies the registered list only in its constructor.
            ModuleRegistry.registerModule(SessionModule.class);
            // These calls run only to create each singleton; the return values are discarded. The
            // order here fixes the creation order.
            LifecycleTracker.getInstance();
            IdentifierProvider.getInstance();
            DeviceInfoProvider.getInstance();
            AppInfoProvider.getInstance();
            NetworkStateProvider.getInstance();
            SessionTrackerModule.getInstance();
            ConfigProvider.getInstance();
            ReferrerProvider.getInstance();
            SessionTrackerModule.getInstance();
            VariantProvider.getInstance();
            LocaleProvider.getInstance();
            TimeZoneProvider.getInstance();
        }
    }
}
