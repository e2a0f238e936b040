/*
 * Volley listener for the profile reply, which carries a status string and a data object. The
 * statuses fail, token_expired, token_invalid, re-login and error show the session-expired dialog
 * on the controller's activity; any other status saves the Profile that D.a returns for the data,
 * then runs the optional callback. Afterwards, if the current activity is MainActivity and the
 * fragment it yields for main_content is an EVoucherSelectorFragment, the stored profile is marked
 * vaap-verified and that fragment's options menu is refreshed.
 */
package app.callbacks;

import a.b.k.a.D;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import app.callbacks2.BaseActivity;
import app.screens.EVoucherSelectorFragment;
import app.util.AppUtils;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.Profile;
import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import sg.com.asiamalls.android.R;

public class ProfileResponseListener implements Response.Listener {

    public final DataController controller;
    public final Runnable callback;
    public final Context context;

    public ProfileResponseListener(DataController controller, Runnable callback, Context context) {
        this.controller = controller;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        String status = null;
        JSONObject data = null;
        try {
            // A missing status or data key throws JSONException, which is logged and leaves that
            // field, and any not yet read, null.
            JSONObject object = new JSONObject(response.toString());
            status = object.getString("status");
            data = object.getJSONObject("data");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        try{
            // A null status from a failed parse throws here and is caught below, so neither the
            // dialog nor the save happens.
            if(status.equals("fail") || status.equals("token_expired") || status.equals("token_invalid") || status.equals("re-login") || status.equals("error") ){
                ((BaseActivity)controller.getActivity()).showSessionExpiredDialog(controller.getActivity(), controller.getString(R.string.invalid_section_token_error_msg));
            }else{
                Profile profile = D.a(data, controller);
                Log.i("###", "expired = "+ new Gson().toJson(profile));
                AppUtils.saveProfile(controller, profile);
                if(callback != null){
                    callback.run();
                }
            }
        }catch (NullPointerException ex){
            ex.printStackTrace();
        }

        // Runs after either branch, whatever the status was and even when parsing failed.
        if (DataController.getCurrentActivity(controller) instanceof MainActivity) {
            Fragment currentFragment = ((MainActivity) DataController.getCurrentActivity(controller)).c().a(R.id.main_content);
            if (currentFragment instanceof EVoucherSelectorFragment) {
                Log.d("###new", "refresh user profile");
                Profile profile = AppUtils.getProfile(context);
                profile.setVaapVerified(true);
                AppUtils.saveProfile(context, profile);
                ((EVoucherSelectorFragment) currentFragment).refreshOptionsMenu();
            }
        }

    }

}
