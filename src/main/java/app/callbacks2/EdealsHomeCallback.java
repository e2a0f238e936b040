/*
 * Handles the reply to the home e-deals request. A successful body is parsed into
 * EdealsAvailableData with a generic type token, and the data goes to HomeEdealsFeaturedRunnable
 * on the UI thread. A failed or non-successful reply instead posts a Runnable that confirms the
 * stored listener.
 */
package app.callbacks2;

import android.util.Log;

import com.braravia.asiamalls.model.ApiCommonResponse;
import com.braravia.asiamalls.model.EdealsAvailableData;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import h.Call;
import h.Callback;
import h.Response;

public class EdealsHomeCallback implements Callback {
    public final BaseActivity activity;
    /**
     * Later cast to ConfirmDismissListener by all three posted Runnables, so only that
     * implementation can be passed in.
     */
    public final BaseActivity.MallListener callback;

    public EdealsHomeCallback(BaseActivity a, BaseActivity.MallListener m) {
        activity = a;
        callback = m;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("******", String.valueOf(e.getMessage()));
        activity.runOnUiThread(new EdealsFailureRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            Gson gson = new Gson();
            // A TypeToken subclass keeps the generic argument that erasure would otherwise drop,
            // so Gson can build ApiCommonResponse<EdealsAvailableData>.
            Type typeToken = new HomeEdealsResponseType(this).getType();
            ApiCommonResponse<EdealsAvailableData> apiResponse = gson.fromJson(response.body.string(), typeToken);
            EdealsAvailableData data = apiResponse.getData();
            activity.runOnUiThread(new HomeEdealsFeaturedRunnable(this, data));
        } else {
            // The unread body is closed before the listener is confirmed.
            response.body.close();
            activity.runOnUiThread(new EdealsNotOkRunnable(this));
        }
    }
}
