/*
 * Opens IUNumberActivity for a result from the settings screen and tags the intent with
 * FROM=setting. When the stored IU is blank, the screen opens empty so one can be added. Otherwise
 * the current IU goes in the "IU" extra for editing.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.IUNumberActivity;

import app.util.AppUtils;

public class IuSettingClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public IuSettingClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    // IU settings

    @Override
    public void onClick(View view) {

        if (AppUtils.isBlank(SettingsFragment.getIuResponse(this.fragment).getData().getIu())) {
            // add
            Intent intent = new Intent();
            intent.putExtra("FROM", "setting");
            // Both branches use request code 201, so the result cannot tell add from edit by its
            // request code.
            this.fragment.launchActivityForResult(this.fragment.getContext(), IUNumberActivity.class, intent, 201);

        } else {
            // edit
            Intent intent = new Intent();
            intent.putExtra("FROM", "setting");
            intent.putExtra("IU", SettingsFragment.getIuResponse(this.fragment).getData().getIu());

            this.fragment.launchActivityForResult(this.fragment.getContext(), IUNumberActivity.class, intent, 201);
        }
    }
}
