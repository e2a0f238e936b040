/*
 * Volley error listener that restarts the profile load when a request times out, passing the same
 * context and runnable back to the controller's loadUserProfile.
 */
package app.callbacks;

import android.content.Context;

import com.braravia.asiamalls.DataController;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RetryOnTimeoutListener implements Response.ErrorListener {
    public final DataController controller;
    public final Context context;
    public final Runnable runnable;

    public RetryOnTimeoutListener(DataController controller,
                                  Context context,
                                  Runnable runnable) {
        this.controller = controller;
        this.context = context;
        this.runnable = runnable;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Matching is on the error's text, which includes its class name, so a TimeoutError
        // matches and every other error is ignored.
        if(error.toString().contains("TimeoutError")){
            controller.loadUserProfile(context, runnable);
        }
    }
}
