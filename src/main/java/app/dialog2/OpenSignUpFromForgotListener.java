/*
 * Dismisses the dialog and starts SignUpActivity for a result under
 * ForgotPasswordActivity.REQUEST_CODE, so the host's onActivityResult can recognise this return by
 * that code.
 */
package app.dialog2;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.ForgotPasswordActivity;
import com.braravia.asiamalls.activity.SignUpActivity;

public class OpenSignUpFromForgotListener implements View.OnClickListener {

    public final MembershipRequiredDialog dialog;

    public OpenSignUpFromForgotListener(MembershipRequiredDialog _dialog){
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(dialog.getActivity(), SignUpActivity.class);
        dialog.getActivity().startActivityForResult(intent, ForgotPasswordActivity.REQUEST_CODE);
    }
}
