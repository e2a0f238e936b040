package app.callbacks2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.braravia.asiamalls.activity.MainActivity;

/**
 * "Setting" button of the permission dialog: opens this app's system settings page, where the
 * missing permissions can be granted.
 */
public class MainCameraSettingsListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public MainCameraSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
