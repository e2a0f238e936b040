package app.core.base.ui;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.NewCameraPreviewActivity;

/**
 * Repick button of the receipt preview: opens the image picker again; the picked image comes
 * back with request code 300.
 */
public class RepickClickListener implements View.OnClickListener {

    public final NewCameraPreviewActivity activity;

    public RepickClickListener(NewCameraPreviewActivity activity) {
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
