/*
 * Receives call outcomes for SignUpInterestFragment and runs each UI reaction through
 * runOnUiThread on the owner's context, which must be a BaseActivity. The IOException overload
 * dismisses loading. The other overload parses the string from response.g.o() into an APIResponse
 * with Gson and posts a refresh. It then hides the keyboard when response.c_4 is 200, or shows the
 * parsed error when it is 400.
 */
package app.screens;

import com.braravia.asiamalls.model.APIResponse;
import com.google.gson.Gson;

import java.io.IOException;

import app.callbacks2.BaseActivity;
import h.J;
import h.f_2;
import h.g_2;

public class ApiCallback implements g_2 {

    public final SignUpInterestFragment owner;

    public ApiCallback(SignUpInterestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(f_2 call, IOException e) {
        ((BaseActivity)owner.context).runOnUiThread(new DismissLoadingRunnable(ApiCallback.this));
    }

    @Override
    public void a(f_2 call, J response) throws IOException {

        String body = response.g.o();
        APIResponse data = new Gson().fromJson(body, APIResponse.class);
        ((BaseActivity)owner.context).runOnUiThread(new RefreshRunnable2(ApiCallback.this));

        // Any other code gets only the refresh runnable posted above.
        if (response.c_4 == 200) {
            ((BaseActivity)owner.context).runOnUiThread(new HideKeyboardRunnable(ApiCallback.this));
        } else if (response.c_4 == 400) {
            ((BaseActivity)owner.context).runOnUiThread(new ApiErrorRunnable(ApiCallback.this, data));
        }
    }
}
