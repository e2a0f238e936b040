package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;

/**
 * The "personalise" row of the settings: opens the shopping-interest questions, without skip.
 */
public class PersonalizeClickListener implements View.OnClickListener {
    public final SettingsFragment host;

    public PersonalizeClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) host.context).openPreference(false, false);
    }
}
