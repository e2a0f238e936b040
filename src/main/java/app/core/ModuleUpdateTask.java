/*
 * A background task whose runTask calls SessionTrackerModule.update on the module given at
 * construction.
 */
package app.core;

public class ModuleUpdateTask extends BackgroundTask {
    public final SessionTrackerModule module;

    public ModuleUpdateTask(SessionTrackerModule module) {
        this.module = module;
    }

    @Override
    public void runTask() {
        SessionTrackerModule.update(module);
    }
}
