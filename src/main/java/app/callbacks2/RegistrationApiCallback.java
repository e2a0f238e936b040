/*
 * Relays a registration request's outcome to the owning BaseActivity on its UI thread. A transport
 * failure only hides progress. A successful response goes to LoginSuccessRunnable. Any other
 * response goes to ShowVerifyErrorRunnable along with its body parsed as APIResponse.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.APIResponse;
import com.google.gson.Gson;

import java.io.IOException;

import h.Call;
import h.Callback;
import h.Response;

public class RegistrationApiCallback implements Callback {
    public final BaseActivity owner;

    public RegistrationApiCallback(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.runOnUiThread(new HideProgressRunnable2(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String string = response.body.string();
        APIResponse result = new Gson().fromJson(string, APIResponse.class);

        if (response.isSuccessful()) {
            owner.runOnUiThread(new LoginSuccessRunnable(this, response));
        } else {
            owner.runOnUiThread(new ShowVerifyErrorRunnable(this, response, result));
        }
    }
}
