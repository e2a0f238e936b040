/*
 * Handles a parsed sign-in reply on the UI thread. After the progress dialog closes, an error
 * detail picks one of three dialogs by its type code. Without an error, the profile is stored and
 * either EditMobileActivity opens for a forced mobile update or login completes through
 * onActivityResult.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;

import com.braravia.asiamalls.activity.EditMobileActivity;
import com.braravia.asiamalls.activity.SignInActivity;
import com.braravia.asiamalls.model.ProfileData;
import com.google.gson.Gson;

public class SignInProfileRunnable implements Runnable {
    public final SignInResponseCallback owner;
    public final ProfileData profile;

    public SignInProfileRunnable(SignInResponseCallback signInResponseCallback, ProfileData data) {
        owner = signInResponseCallback;
        profile = data;
    }

    @Override
    public void run() {
        // Dismissed before any branch, so the dialog closes even when no later step shows
        // anything.
        owner.activity.dismissProgressDialog();

        if (profile.getErrorDetail() != null) {
            // Error type "1" shows the alternate retry dialog, "2" the plain error dialog and "3"
            // the error dialog with a callback. Any other type shows nothing more.
            if (profile.getErrorDetail().getErrorType().equals("1")) {
                SignInActivity.showRetryDialogAlt(owner.activity,
                        profile.getErrorDetail());
            } else if (profile.getErrorDetail().getErrorType().equals("2")) {
                SignInActivity.showErrorDialog(owner.activity,
                        profile.getErrorDetail());
            } else if (profile.getErrorDetail().getErrorType().equals("3")) {
                SignInActivity.showErrorWithCallback(owner.activity,
                        profile.getErrorDetail());
            }

        } else {
            // With no error, mustUpdateMobile "1" stores the profile and opens EditMobileActivity
            // under REQUEST_CODE_LOGIN. Otherwise the stored profile goes on as that request's OK
            // result does.
            if(profile.getProfile().getMustUpdateMobile().equals("1")){
                // Stored before EditMobileActivity opens, so the profile is still on the activity
                // when that screen returns under REQUEST_CODE_LOGIN.
                SignInActivity.setProfileData(owner.activity, profile);
                Intent intent = new Intent();
                // The page extra carries the simple name "SignInActivity", and the profile extra
                // carries the profile serialised to JSON with Gson.
                intent.putExtra(EditMobileActivity.pageExtraKey,
                        SignInActivity.class.getSimpleName());
                intent.putExtra(EditMobileActivity.profileExtraKey,
                        new Gson().toJson(profile.getProfile()));
                owner.activity.startActivityWithExtrasForResult(owner.activity,
                        EditMobileActivity.class, intent, SignInActivity.REQUEST_CODE_LOGIN);
            } else {
                SignInActivity.setProfileData(owner.activity, profile);
                // Calls the activity's own result handler directly with RESULT_OK and null data,
                // so login finishes without opening another screen.
                owner.activity.onActivityResult(SignInActivity.REQUEST_CODE_LOGIN, Activity.RESULT_OK, null);
            }
        }
    }
}
