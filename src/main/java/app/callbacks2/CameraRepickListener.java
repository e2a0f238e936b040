package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.CameraPreviewActivity;

/**
 * Repick button of the receipt preview: opens the image picker again; the picked image comes
 * back with request code 300.
 */
public class CameraRepickListener implements View.OnClickListener {

    public final CameraPreviewActivity activity;

    public CameraRepickListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 300);
    }
}
