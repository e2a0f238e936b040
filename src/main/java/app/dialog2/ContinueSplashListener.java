/*
 * Dismisses the dialog and, only when the host is a SplashScreenActivity, calls its resetAndFetch.
 * With any other host the click just closes the dialog.
 */
package app.dialog2;

import android.view.View;

import com.braravia.asiamalls.activity.SplashScreenActivity;

public class ContinueSplashListener implements View.OnClickListener {

    public final MembershipRequiredDialog dialog;

    public ContinueSplashListener(MembershipRequiredDialog _dialog){
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        if(dialog.getActivity() instanceof SplashScreenActivity)
            ((SplashScreenActivity) dialog.getActivity()).resetAndFetch();
    }
}
