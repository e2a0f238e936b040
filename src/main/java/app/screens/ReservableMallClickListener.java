/*
 * Opens the reservable mall selector once the mall list has loaded, and otherwise asks the
 * fragment to reload the malls.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MallReservableSelectorActivity;

import sg.com.asiamalls.android.R;

import app.callbacks2.BaseActivity;

public class ReservableMallClickListener implements View.OnClickListener {
    public final ReservationsFragment host;

    public ReservableMallClickListener(ReservationsFragment reservationsFragment) {
        host = reservationsFragment;
    }

    @Override
    public void onClick(View view) {
        // The list reaches the selector through the application object's reservableMalls field
        // rather than the intent; only the current position travels as an extra.
        if (ReservationsFragment.getMallList(host) != null) {
            Intent intent = new Intent(ReservationsFragment.getContext(host),
                    MallReservableSelectorActivity.class);
            ((DataController) ReservationsFragment.getContext(host).getApplicationContext()).reservableMalls =
                    ReservationsFragment.getMallList(host);
            intent.putExtra("reservable mall position selected", ReservationsFragment.getSelectedMallPosition(host));
            // The selector's result returns to this fragment under request code 401, and the
            // transition slides the new screen up over the one that stays.
            host.startActivityForResult(intent, 401, null);
            ((BaseActivity) ReservationsFragment.getContext(host)).overridePendingTransition(R.anim.slide_up, R.anim.stay);
        } else {
            host.reloadMalls();
        }
    }
}
