/*
 * Opens EditMobileActivity for a result from the settings screen. The intent carries
 * SettingsFragment's simple class name under pageExtraKey.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.EditMobileActivity;

public class EditMobileClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public EditMobileClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra(EditMobileActivity.pageExtraKey, SettingsFragment.class.getSimpleName());
        BaseFragment baseFragment = fragment;
        // Goes through the BaseFragment helper with the fragment's context, so the result comes
        // back under request code 9001.
        baseFragment.startActivityWithExtrasForResult(baseFragment.context, EditMobileActivity.class, intent, 9001);
    }

}
