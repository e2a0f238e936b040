/*
 * Records a logout-tap analytics event, then asks for confirmation in a MembershipDialog; the
 * listener itself only logs the event and shows the dialog.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipDialog;
import com.braravia.asiamalls.activity.MainActivity;

public class LogoutClickListener implements View.OnClickListener
{
    public final SettingsFragment fragment;

    public LogoutClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        ((BaseActivity) fragment.context).logAnalyticsEvent("Setting", "Settings  Tap Logout", false);

        // fragment.context must be a MainActivity here and a BaseActivity above, or a cast throws.
        MembershipDialog alert = new MembershipDialog((MainActivity) fragment.context, "LOGOUT", "Are you sure you want to logout?", //
                "YES", "No, I do not wish to logout", true);

        alert.show();
    }
}
