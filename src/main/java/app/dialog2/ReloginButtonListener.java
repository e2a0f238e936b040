/*
 * Button listener for ActionAlertDialog that dismisses the dialog, then acts on its action string.
 * "Start vapp" picks a launch method by the host's activity type. "Relogin on expire" clears
 * DataController's tokenRefreshing flag and asks the host BaseActivity to log in again. Any other
 * action only dismisses the dialog.
 */
package app.dialog2;

import android.view.View;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.RedeemEVoucherTabActivity;
import com.braravia.asiamalls.activity.RedeemVoucherActivity;

import app.callbacks2.BaseActivity;

public class ReloginButtonListener implements View.OnClickListener {

    public final ActionAlertDialog dialog;

    public ReloginButtonListener(final ActionAlertDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        String actionStr = dialog.getAction();
        switch(actionStr) {
            case "Start vapp":
                // Hosts that are neither a RedeemVoucherActivity nor a MainActivity are cast to
                // RedeemEVoucherTabActivity without a check.
                if(dialog.getActivity() instanceof RedeemVoucherActivity)
                    ((RedeemVoucherActivity) dialog.getActivity()).launchVaapp();
                else if(dialog.getActivity() instanceof MainActivity)
                    ((MainActivity) dialog.getActivity()).checkProductFlavorLaunch();
                else
                    ((RedeemEVoucherTabActivity) dialog.getActivity()).launchVaapApp();
                break;
            case "Relogin on expire":
                // The flag is already false by the time reloginWhenExpired runs.
                DataController.instance.tokenRefreshing = false;
                ((BaseActivity) dialog.getActivity()).reloginWhenExpired(dialog.getActivity());
                break;
        }
    }
}
