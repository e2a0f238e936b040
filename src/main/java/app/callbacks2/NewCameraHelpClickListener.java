/*
 * Click listener on the camera screen that opens CameraHelpActivity through
 * startActivityWithExtras. It passes the activity itself and null as the last argument.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.CameraHelpActivity;
import com.braravia.asiamalls.activity.NewCameraActivity;

public class NewCameraHelpClickListener  implements View.OnClickListener {

    public final NewCameraActivity activity;

    public NewCameraHelpClickListener(NewCameraActivity activity){ this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.startActivityWithExtras(activity, CameraHelpActivity.class, null);
    }
}
