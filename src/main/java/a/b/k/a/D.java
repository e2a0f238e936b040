package a.b.k.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Profile;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.tracking.SdkUtil;
import app.util.AppUtils;
import app.util.ShareChannel;
import h.J;
import sg.com.asiamalls.android.R;

/**
 * The app's static utilities: server dates ("yyyy-MM-dd HH:mm:ss", history rows also
 * "yyyy-MM-ddTHH:mm:ss") shown as "dd MMM yyyy", expiry checks, version parts, images in the
 * temp file, error texts, pickers, link spans and sharing.
 */
public class D {

    private static final String DATE = "yyyy-MM-dd";
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String SHOWN = "dd MMM yyyy";

    private static Date parse(String s, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(s.trim());
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static String reformat(String s, String pattern) {
        Date date = parse(s, pattern);
        return date == null ? s : new SimpleDateFormat(SHOWN, Locale.ENGLISH).format(date);
    }

    private static int yearOf(String s) {
        Date date = parse(s, DATE);
        if (date == null) return -1;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    private static int thisYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** A date as "yyyy-MM-dd". */
    public static String a(Date date) {
        return new SimpleDateFormat(DATE, Locale.ENGLISH).format(date);
    }

    /** Whole days from {@code other} to {@code day} (negative while {@code day} is earlier). */
    public static long a(String day, String other) {
        Date first = parse(day, DATE);
        Date second = parse(other, DATE);
        if (first == null || second == null) return -1L;
        return TimeUnit.MILLISECONDS.toDays(first.getTime() - second.getTime());
    }

    /** True once {@code minutes} have passed from {@code last} to {@code now}. */
    public static boolean a(long now, long last, int minutes) {
        return now - last >= TimeUnit.MINUTES.toMillis(minutes);
    }

    public static long c(String s) {
        Date date = parse(s, DATE);
        return date == null ? 0L : date.getTime();
    }

    public static String d(String s) {
        return reformat(s, DATE);
    }

    public static String e(String s) {
        return reformat(s, ISO);
    }

    public static String f(String s) {
        return reformat(s, DATE);
    }

    public static String g(String s) {
        return reformat(s, DATE);
    }

    public static String l(String s) {
        return reformat(s, DATE);
    }

    /** Expires in the current year. */
    public static boolean h(String s) {
        return yearOf(s) == thisYear();
    }

    /** Expires no later than the end of the current year (the older points bucket). */
    public static boolean i(String s) {
        int year = yearOf(s);
        return year != -1 && year <= thisYear();
    }

    /** Expires next year. */
    public static boolean j(String s) {
        return yearOf(s) == thisYear() + 1;
    }

    /** "yyyy-MM-dd HH:mm[:ss]", the form whose date part is before the space. */
    public static boolean k(String s) {
        return s != null && s.trim().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?");
    }

    /** Points balance text such as "1,200" or "1200.0" as a number. */
    public static int m(String s) {
        if (AppUtils.isBlank(s)) return 0;
        return (int) Double.parseDouble(s.replace(",", "").trim());
    }

    /** Days from today to the date before {@code separator} (a booking date); unknown dates sort last. */
    public static int b(String s, char separator) {
        int end = s.indexOf(separator);
        String day = (end < 0 ? s : s.substring(0, end)).split(",")[0];
        Date date = parse(day, DATE);
        if (date == null) date = parse(day, SHOWN);
        if (date == null) return Integer.MAX_VALUE;
        Date today = parse(a(new Date()), DATE);
        return (int) TimeUnit.MILLISECONDS.toDays(date.getTime() - today.getTime());
    }

    // Version parts: r accepts a version text, p reads a numeric part, o ranks a suffix
    // (0 unknown, 1 alpha, 2 beta, 3 rc, 5 none) and a reads the number after the suffix's label.
    public static boolean r(String version) {
        return version != null && version.replaceAll("\\s", "").matches("\\d+(\\.[0-9A-Za-z-]*)*");
    }

    public static int p(String part) {
        return Integer.parseInt(part);
    }

    public static int o(String suffix) {
        String s = suffix.toLowerCase(Locale.ENGLISH).replaceAll("[^a-z]", "");
        if (suffix.length() == 0) return 5;
        if (s.startsWith("alpha") || s.equals("a")) return 1;
        if (s.startsWith("beta") || s.equals("b")) return 2;
        if (s.startsWith("rc") || s.startsWith("pre")) return 3;
        return 0;
    }

    public static int a(String suffix, int rank) {
        String digits = suffix.replaceAll("\\D", "");
        return digits.length() == 0 ? 0 : Integer.parseInt(digits);
    }

    public static <T> T a(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static String a(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    /** Drawable (or mipmap) id from its resource name, 0 when there is none. */
    public static int b(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    /** The profile in a get-profile reply; the stored session token is kept when the reply has none. */
    public static Profile a(JSONObject data, DataController controller) {
        Profile profile = new Gson().fromJson(data.toString(), Profile.class);
        Profile stored = AppUtils.getProfile(controller);
        if (AppUtils.isBlank(profile.getSessionToken()) && stored != null) {
            profile.setSessionToken(stored.getSessionToken());
        }
        return profile;
    }

    public static String a(Context context, Exception e) {
        if (e instanceof SocketTimeoutException) return context.getString(R.string.msg_error_connection_timeout);
        if (!SdkUtil.isNetworkAvailable(context)) return context.getString(R.string.msg_error_network_unavailable);
        return context.getString(R.string.msg_error_generic);
    }

    /** The "message" of an error reply, or the generic text. */
    public static String a(Context context, J response) throws IOException {
        String message = null;
        try {
            message = new JSONObject(response.g.o()).optString("message", null);
        } catch (org.json.JSONException ignored) {
        }
        return AppUtils.isBlank(message) ? context.getString(R.string.msg_error_generic) : message;
    }

    /** A reply whose body is an image (the QR code). */
    public static Bitmap a(J response) {
        return BitmapFactory.decodeStream(response.g.byteStream());
    }

    /** Blurred copy of a background image: box blur on a quarter-size copy. */
    public static Bitmap a(Context context, Bitmap source) {
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 4),
                Math.max(1, source.getHeight() / 4), true);
        int w = small.getWidth(), h = small.getHeight(), radius = 6;
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            int[] out = new int[pixels.length];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int r = 0, g = 0, b = 0, n = 0;
                    for (int k = -radius; k <= radius; k++) {
                        int px = pass == 0 ? Math.min(w - 1, Math.max(0, x + k)) : x;
                        int py = pass == 1 ? Math.min(h - 1, Math.max(0, y + k)) : y;
                        int c = pixels[py * w + px];
                        r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                    }
                    out[y * w + x] = 0xff000000 | (r / n << 16) | (g / n << 8) | (b / n);
                }
            }
            pixels = out;
        }
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        return blurred;
    }

    /** The one temp file the camera, gallery and crop steps share. */
    public static File b(Context context) {
        return new File(context.getFilesDir(), "temp_image.jpg");
    }

    public static Bitmap b(File file) {
        return BitmapFactory.decodeFile(file.getPath());
    }

    /** Saves the image as JPEG; nothing is written when it could not be decoded (callers check the file). */
    public static void a(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void a(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
    }

    /** A picked image, turned upright by its EXIF orientation. */
    public static Bitmap a(Uri uri, Activity activity) {
        try {
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            int orientation;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (bitmap == null || degrees == 0) return bitmap;
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            return null;
        }
    }

    private static void choose(Context context, final String[] items, final EditText field) {
        new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> field.setText(items[which]))
                .show();
    }

    /** Gender picker. */
    public static void a(Context context, EditText field) {
        choose(context, new String[]{"Male", "Female"}, field);
    }

    /** Salutation picker of the reservation and queue forms. */
    public static void b(Activity activity, EditText field) {
        choose(activity, new String[]{"Mr", "Mrs", "Ms", "Mdm", "Dr"}, field);
    }

    /** Number picker (1 to 10) writing the chosen number into the field. */
    public static void a(Activity activity, String title, String message, final EditText field) {
        final NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(1);
        picker.setMaxValue(10);
        String current = field.getText().toString().trim();
        if (current.matches("\\d+")) picker.setValue(Math.min(10, Math.max(1, Integer.parseInt(current))));
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> field.setText(String.valueOf(picker.getValue())))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Shows {@code text} with each of {@code links} clickable, running the matching action. */
    public static void a(Context context, TextView view, String text, String[] links,
                         final Runnable[] actions, final boolean underline) {
        SpannableString spannable = new SpannableString(text);
        for (int n = 0; n < links.length; n++) {
            int start = text.indexOf(links[n]);
            if (start < 0) continue;
            final Runnable action = actions[n];
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    action.run();
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setUnderlineText(underline);
                }
            }, start, start + links[n].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Shares text through one app, or copies it to the clipboard. */
    public static void a(ShareChannel channel, Context context, String text) {
        if (channel == ShareChannel.COPY_CLIPBOARD) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(channel == ShareChannel.FACEBOOK ? "com.facebook.katana"
                : channel == ShareChannel.INSTAGRAM ? "com.instagram.android"
                : channel == ShareChannel.PINTEREST ? "com.pinterest" : "com.twitter.android");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(Intent.createChooser(intent.setPackage(null), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
