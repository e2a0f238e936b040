/*
 * Concrete tracker that inherits all of its behavior from BaseTracker unchanged.
 */
package app.tracking;

public class DefaultTracker extends BaseTracker {}
