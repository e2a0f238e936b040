package app.util;

import java.util.Locale;

/**
 * Tells whether a picked file path or content address names an image.
 */
public class MediaUtils {

    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    public static boolean isImage(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        // Gallery content addresses name the media type, e.g. content://media/external/images/media/12.
        if (lower.contains("image")) {
            return true;
        }
        for (String extension : IMAGE_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImageUri(String uri) {
        return isImage(uri);
    }

    public static boolean isValidImage(String path) {
        return isImage(path);
    }
}
