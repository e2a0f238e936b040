/*
 * Opens the change-password screen from the settings fragment when tapped, passing no extra intent
 * and request code 9002 through the fragment's openActivityForResult.
 */
package app.screens;

import android.view.View;

import com.braravia.asiamalls.activity.ChangePasswordActivity;

public class ChangePasswordClickListener implements View.OnClickListener
{
    public final SettingsFragment fragment;

    public ChangePasswordClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.openActivityForResult(fragment.getContext(), ChangePasswordActivity.class, null, 9002);
    }
}
