package app.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Opens the image crop screen for a picture and reads its result (request code 203).
 */
public final class ImageCropper {

    private ImageCropper() {
    }

    public static Request forImage(Uri uri) {
        return new Request(uri);
    }

    public static CropImageView.CropResult getActivityResult(Intent data) {
        return c.t.Ba.a(data);
    }

    public static final class Request {
        private final Uri uri;

        Request(Uri uri) {
            this.uri = uri;
        }

        public void start(Activity activity) {
            c.t.Ba.a(uri).a(activity);
        }
    }
}
