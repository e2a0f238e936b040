/*
 * Opens NewCameraActivity again to retake the receipt picture. The result comes back to the
 * NewCameraPreviewActivity.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.NewCameraActivity;
import com.braravia.asiamalls.activity.NewCameraPreviewActivity;

public class RetakeClickListener
        implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        BaseActivity baseactivity = activity;
        Class class1 = NewCameraActivity.class;
        // No extras are passed. Request code 400 is the code the preview activity gets its result
        // under.
        baseactivity.startActivityWithExtrasForResult(baseactivity, class1, null, 400);
    }

    public final NewCameraPreviewActivity activity;

    public RetakeClickListener(NewCameraPreviewActivity newcamerapreviewactivity)
    {
        activity = newcamerapreviewactivity;
    }
}
