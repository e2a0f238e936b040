/*
 * Handles a tap by opening CameraHelpActivity through the CameraFragment's openActivity, with the
 * fragment's context and null as the last argument.
 */
package app.screens;

import android.view.View;

import com.braravia.asiamalls.activity.CameraHelpActivity;

public class CameraHelpClickListener implements View.OnClickListener {
    public final CameraFragment owner;

    public CameraHelpClickListener(CameraFragment cameraFragment) {
        this.owner = cameraFragment;
    }


    @Override
    public void onClick(View view) {
        owner.openActivity(owner.getContext(), CameraHelpActivity.class, null);
    }

}
