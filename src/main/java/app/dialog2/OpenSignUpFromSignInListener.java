/*
 * Dismisses the dialog and starts SignUpActivity for a result under
 * SignInActivity.REQUEST_CODE_RESUME, which is the code the host sees in onActivityResult.
 */
package app.dialog2;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.SignInActivity;
import com.braravia.asiamalls.activity.SignUpActivity;

public class OpenSignUpFromSignInListener implements View.OnClickListener {

    public final MembershipRequiredDialog dialog;

    public OpenSignUpFromSignInListener(MembershipRequiredDialog _dialog){
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(dialog.getActivity(), SignUpActivity.class);
        dialog.getActivity().startActivityForResult(intent, SignInActivity.REQUEST_CODE_RESUME);
    }
}
