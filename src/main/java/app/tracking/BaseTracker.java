package app.tracking;

/**
 * Base of the SDK's trackers; it holds no behaviour of its own.
 */
public abstract class BaseTracker {
}
