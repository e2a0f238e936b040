/*
 * Submit handler for the registration form, with two checks. A form that fails isFormValid shows
 * an expandable dialog describing the password format. A valid form with a non-blank validation
 * message shows that message as a toast. Otherwise the OTP screen opens with the registration data
 * as JSON.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.braravia.asiamalls.activity.VappRegistrationActivity;
import com.braravia.asiamalls.activity.VappRegistrationOTPActivity;
import com.google.gson.Gson;

import app.dialog2.ExpandableTextDialog;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class VappRegistrationSubmitClickListener implements View.OnClickListener {
    public final VappRegistrationActivity activity;

    public VappRegistrationSubmitClickListener(VappRegistrationActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // isFormValid gates the password-format dialog; getValidationMessage is asked only once
        // this check passes.
        if (VappRegistrationActivity.isFormValid(activity)) {
            String validationMessage = VappRegistrationActivity.getValidationMessage(activity);
            if (AppUtils.isBlank(validationMessage)) {
                Intent intent = new Intent(activity, VappRegistrationOTPActivity.class);
                // The registration data travels as a Gson JSON string under the extra key "vapp
                // user".
                intent.putExtra("vapp user", new Gson().toJson(VappRegistrationActivity.getRegistrationData(activity)));
                // Request code 900 identifies this launch when the OTP screen returns its result.
                activity.startActivityForResult(intent, 900);
            } else {
                Toast.makeText(activity, validationMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            // The dialog text comes from the password_format and password_format_desc string
            // resources.
            new ExpandableTextDialog(activity,
                    activity.getResources().getString(R.string.password_format),
                    activity.getResources().getString(R.string.password_format_desc)).show();
        }
    }
}
