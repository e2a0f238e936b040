/*
 * Receives camera events and saves each captured picture. Opened and closed events are ignored.
 * Picture bytes are handed to a PictureSaver on the activity's background handler.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.NewCameraActivity;
import com.google.android.cameraview.CameraView;

public class CameraCallback extends CameraView.Callback
{

    @Override
    public void onCameraClosed(CameraView cameraview)
    {
    }

    @Override
    public void onCameraOpened(CameraView cameraview)
    {
    }

    @Override
    public void onPictureTaken(CameraView cameraview, byte abyte0[])
    {
        // Posting to the background handler keeps the file write off the thread that delivered the
        // picture. The CameraView is passed along so the saver can stop it.
        NewCameraActivity.getBackgroundHandler(activity).post(new PictureSaver(this, abyte0, cameraview));
    }

    public final NewCameraActivity activity;

    public CameraCallback(NewCameraActivity newcameraactivity)
    {
        activity = newcameraactivity;
    }
}
