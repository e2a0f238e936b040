// Stand-in: Android-Image-Cropper's CropImage under the short name the app calls; starts the CropImageActivity stand-in.
package c.t;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class Ba {

    /** Request code the crop screen answers to. */
    public static final int REQUEST_CODE = 203;

    private Ba() {
    }

    public static b_3 a(Uri uri) {
        return new b_3(uri);
    }

    /** The crop screen's result, or null when it returned no data. */
    public static CropImageView.a_2 a(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.a_2(data.getData(), (Exception) data.getSerializableExtra(CropImageActivity.EXTRA_ERROR));
    }

    public static final class b_3 {
        private final Uri uri;

        b_3(Uri uri) {
            this.uri = uri;
        }

        public void a(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class).setData(uri), REQUEST_CODE);
        }
    }
}
