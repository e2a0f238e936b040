/*
 * Opens IUNumberActivity from settings when the fragment holds no IU value, tagging the launch
 * with FROM=setting and request code 201.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import com.braravia.asiamalls.activity.IUNumberActivity;

public class IuClickListener implements View.OnClickListener
{
    public final SettingsFragment fragment;

    public IuClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // With no stored IU response the value is the empty string, which counts as missing below.
        String iu = SettingsFragment.getIuResponse(fragment) != null ? SettingsFragment.getIuResponse(fragment).getData().getIu() : "";

        // When an IU is already present the tap does nothing.
        if (iu == null || iu.length() == 0)
        {
            if (AppUtils.isBlank(iu))
            {
                Intent intent = new Intent();

                intent.putExtra("FROM", "setting");

                fragment.openActivityForResult(fragment.getContext(), IUNumberActivity.class, intent, 201);
            }
            else
            {
                Intent intent = new Intent();

                intent.putExtra("FROM", "setting");

                intent.putExtra("IU", iu);

                fragment.openActivityForResult(fragment.getContext(), IUNumberActivity.class, intent, 201);
            }
        }
    }
}
