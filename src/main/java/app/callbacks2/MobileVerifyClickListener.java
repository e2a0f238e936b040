/*
 * On click, validates the trimmed mobile and code inputs. It either shows the returned error in a
 * toast or completes registration with the profile shared from the sign-up screen.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.braravia.asiamalls.activity.MobileVerificationActivity;
import com.braravia.asiamalls.activity.SignUpActivity;

public class MobileVerifyClickListener implements View.OnClickListener {
    public final MobileVerificationActivity activity;

    public MobileVerifyClickListener(MobileVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String error = MobileVerificationActivity.validateCode(activity, MobileVerificationActivity.getMobileInput(activity).getText().toString().trim(), MobileVerificationActivity.getCodeInput(activity).getText().toString().trim());
        // A blank string from validateCode means the inputs passed. Any other string is shown as a
        // short toast, and nothing else happens.
        if(!AppUtils.isBlank(error)){
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }
        else{
            // Writes into the profile held by the static SignUpActivity.instance, so that field
            // must be set when this runs. The area code is set to an empty string before register
            // is called.
            SignUpActivity.instance.profile.setVerificationCode(MobileVerificationActivity.getCodeInput(activity).getText().toString().trim());
            SignUpActivity.instance.profile.setAreaCode("");
            activity.register(SignUpActivity.instance.profile);
        }
    }
}
