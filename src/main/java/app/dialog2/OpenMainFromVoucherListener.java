/*
 * Passes the "from e voucher selector" label to the host's searchVapp, then dismisses the dialog.
 * The host must be a MainActivity, because it is cast without a check.
 */
package app.dialog2;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

public class OpenMainFromVoucherListener implements View.OnClickListener {

    public final MembershipRequiredDialog dialog;

    public OpenMainFromVoucherListener(MembershipRequiredDialog _dialog){
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity)dialog.getActivity()).searchVapp("from e voucher selector");
        dialog.dismiss();
    }
}
