// Stand-in: Android-Image-Cropper's CropImageView (not served); a plain view holding the crop result types.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The outcome of a crop: the image's uri, or the error. */
    public static class CropResult {
        public final Uri uri;
        public final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }
    }

    /** The crop activity's result under the short name the app reads (b = uri, c = error). */
    public static class a_2 extends CropResult {
        public final Uri b;
        public final Exception c;

        public a_2(Uri uri, Exception error) {
            super(uri, error);
            b = uri;
            c = error;
        }
    }
}
