/*
 * Sends the captured receipt file from D.b back to the caller. In retake mode it uses
 * finishWithReceipt; otherwise it uses submitReceipt.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.NewCameraPreviewActivity;

import a.b.k.a.D;

public class CameraToggleClickListener
        implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // The retake flag on the activity decides the path. Both branches pass the same file from
        // D.b.
        if(NewCameraPreviewActivity.getIsRetake(activity))
            NewCameraPreviewActivity.finishWithReceipt(activity, D.b(activity));
        else
            NewCameraPreviewActivity.submitReceipt(activity, D.b(activity));
    }

    public final NewCameraPreviewActivity activity;

    public CameraToggleClickListener(NewCameraPreviewActivity newcamerapreviewactivity)
    {
        activity = newcamerapreviewactivity;
    }
}
