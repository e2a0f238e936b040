/*
 * Runnable that, when run, shows the error from a stored API response in an error dialog through
 * the callback's owner.
 */
package app.screens;

import com.braravia.asiamalls.model.APIResponse;

public class ApiErrorRunnable implements Runnable {

    public final ApiCallback callback;
    public final APIResponse response;

    public ApiErrorRunnable(ApiCallback callback, APIResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.owner.showErrorDialog(response.getError());
    }
}
