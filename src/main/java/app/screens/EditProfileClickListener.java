/*
 * Handles taps on the settings screen's edit-profile control by logging a "Setting" analytics
 * event through the hosting BaseActivity, then asking SettingsFragment to open the edit-profile
 * screen.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;

public class EditProfileClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public EditProfileClickListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) fragment.context).logAnalyticsEvent("Setting", "Settings  Tap Edit Profile", false);
        fragment.openEditProfile();
    }
}
