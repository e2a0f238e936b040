package app.screens;

/**
 * Marks a camera screen (fragment or activity) that hosts the capture flow.
 */
public interface FragmentCallback {
}
