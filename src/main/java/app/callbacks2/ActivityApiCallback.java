/*
 * Relays an HTTP call's outcome to the owning BaseActivity on its UI thread. A transport failure
 * only hides progress. A successful response goes to ResponseSuccessTask with the raw Response.
 * Any other response goes to ResponseErrorTask together with its body parsed as APIResponse.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.APIResponse;
import com.google.gson.Gson;

import java.io.IOException;

import h.Call;
import h.Callback;
import h.Response;

public class ActivityApiCallback implements Callback {
    public final BaseActivity owner;

    public ActivityApiCallback(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.runOnUiThread(new ResponseHideProgressTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String result = response.body.string();
        APIResponse apiResponse = new Gson().fromJson(result, APIResponse.class);

        if (response.isSuccessful()) {
            owner.runOnUiThread(new ResponseSuccessTask(this, response));
        } else {
            owner.runOnUiThread(new ResponseErrorTask(this, response, apiResponse));
        }
    }
}
