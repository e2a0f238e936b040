// Stand-in: Android-Image-Cropper's crop screen (not served); returns the picked image uncropped, as a file copy.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    /** Result code of a failed crop; the error travels as this extra. */
    public static final int RESULT_ERROR = 204;
    public static final String EXTRA_ERROR = "crop_error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The output is a separate file, as the source may be the very file the caller copies into.
        File out = new File(getCacheDir(), "cropped.jpg");
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData());
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                os.write(buffer, 0, n);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, e));
        }
        finish();
    }
}
