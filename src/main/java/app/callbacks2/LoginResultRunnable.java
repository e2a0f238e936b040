/*
 * Applies the parsed sign-in result on the UI thread. If an error detail is present, its error
 * type selects a dialog or the mobile-update screen. Without one, the profile is saved, app state
 * is refreshed and the user is sent on to the main screen. SignInCallback creates this runnable
 * after parsing the response.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;

import app.dialog2.ExpandableTextDialog;
import app.util.AppUtils;
import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.EditMobileActivity;
import com.braravia.asiamalls.activity.SignInActivity;
import com.braravia.asiamalls.model.Interest;
import com.braravia.asiamalls.model.ProfileData;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

public class LoginResultRunnable implements Runnable {

    public final SignInCallback owner;
    public final ProfileData profile;

    public LoginResultRunnable(final SignInCallback owner, final ProfileData profile) {
        this.owner = owner;
        this.profile = profile;
    }

    @Override
    public void run() {
        // An error detail takes priority over any profile data in the same response.
        if (profile.getErrorDetail() != null) {
            owner.activity.dismissProgressDialog();
            // Type "1" offers a retry, and types "2" and "3" share the plain error dialog. Any
            // other combination, including "4" without a required mobile update, only hides the
            // progress dialog.
            if (profile.getErrorDetail().getErrorType().equals("1")) {
                SignInActivity.showRetryDialog(owner.activity, profile.getErrorDetail());
            } else if (profile.getErrorDetail().getErrorType().equals("2")) {
                SignInActivity.showErrorDialog(owner.activity, profile.getErrorDetail());
            } else if (profile.getErrorDetail().getErrorType().equals("3")) {
                SignInActivity.showErrorDialog(owner.activity, profile.getErrorDetail());
            } else if (profile.getErrorDetail().getErrorType().equals("4")
                && profile.getProfile().getMustUpdateMobile().equals("1")) {
                // The profile is kept on the sign-in screen before leaving. The editor receives
                // this page's simple class name and the profile as JSON, and its result comes back
                // under REQUEST_CODE_LOGIN.
                SignInActivity.setProfileData(owner.activity, profile);
                Intent intent = new Intent();
                intent.putExtra(EditMobileActivity.pageExtraKey, SignInActivity.class.getSimpleName());
                intent.putExtra(EditMobileActivity.profileExtraKey, new Gson().toJson(profile.getProfile()));
                owner.activity.startActivityWithExtrasForResult(
                    owner.activity, EditMobileActivity.class, intent, SignInActivity.REQUEST_CODE_LOGIN);
            }

        } else {
            // Every successful sign-in clears the initialized flag and fetches the app version
            // again before the profile is stored.
            DataController.initialized = false;
            DataController dc = (DataController) owner.activity.getApplicationContext();
            dc.fetchAppVersion();
            app.tracking.SdkUtil.enqueue(new app.tracking.AnalyticsEvent("6w1cxk"));
            owner.activity.logFacebookEvent("Login", false);
            owner.activity.dismissProgressDialog();
            if (profile != null) {
                AppUtils.saveProfile(owner.activity, profile.getProfile());
                ((DataController) owner.activity.getApplicationContext()).refreshSession();
                String widgetPreferences = profile.getProfile().getWidgetPreferences();
                // Old widget preferences are cleared before the profile's stored preferences are
                // saved.
                AppUtils.clearWidgetPreferences(owner.activity);
                AppUtils.saveWidgetSelection(owner.activity, widgetPreferences);
                Interest.saveInterestSelection(owner.activity, profile.getProfile().getInterests());
                // RESULT_OK is set before finishToMain, so a caller that started sign-in for a
                // result sees success.
                owner.activity.setResult(Activity.RESULT_OK);
                SignInActivity.finishToMain(owner.activity);
                owner.activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            } else {
                new ExpandableTextDialog(owner.activity,
                                         owner.activity.getString(R.string.title_server_error),
                                         owner.activity.getString(R.string.msg_error_generic)).show();
            }
        }
    }
}
