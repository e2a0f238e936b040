package app.core;

import android.content.Context;

/**
 * A part of the session SDK set up with the app's context.
 */
public interface SdkComponent {

    void initialize(Context context);
}
