package lib.compat.app.core;

/**
 * Callback types of screens that set up their own toolbar.
 */
public class ActivitySupport {

    /**
     * Marks an activity that builds its own toolbar menu.
     */
    public interface ToolbarCallback {
    }
}
