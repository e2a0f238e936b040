package app.core;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The session SDK's core: the app context, its modules, and one background thread.
 */
public class SdkCore {

    public static SdkCore instance;

    public final Context appContext;
    public final ModuleRegistry moduleManager = new ModuleRegistry();
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    public SdkCore(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public void postOnBackground(Runnable task) {
        background.execute(task);
    }
}
