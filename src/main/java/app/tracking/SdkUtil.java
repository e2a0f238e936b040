/*
 * Static helpers for a process-wide tracking SDK and for app screens. A lazily created SdkInstance
 * singleton holds the ActivityHandler: initialize creates it at most once per process, and enqueue
 * later submits events to that handler's executor. The remaining methods stand alone. They cover
 * network checks, request timeouts, turning request failures into a ServerError, intent targeting,
 * bitmap downscaling, unit and screen metrics, balance totals, mall names and a support email.
 */
package app.tracking;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.ServerError;
import com.google.api.client.http.HttpResponseException;

import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sg.com.asiamalls.android.R;

import app.util.AppUtils;

public class SdkUtil {

    /**
     * Created on the first getInstance call and then shared by initialize and enqueue.
     */
    public static SdkInstance instance;

    /**
     * Synchronized so that two threads racing on the first call end up with a single instance.
     */
    public static synchronized SdkInstance getInstance() {
        if (SdkUtil.instance == null) {
            SdkUtil.instance = new SdkInstance();
        }
        return SdkUtil.instance;
    }

    /**
     * Returns true whenever an active network entry exists, even if it is not connected; a null
     * entry yields false.
     */
    public static Boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) return false;
        return true;
    }

    /**
     * The first non-null handler stops every later call, which logs a warning and changes nothing.
     * Before the checks, the config takes appToken, sdkPrefix and userAgent from the singleton.
     */
    public static void initialize(SdkConfig sdkConfig) {
        SdkInstance adjustInstance = getInstance();
        if (adjustInstance.activityHandler != null) {
            String errorMessage = "Adjust already initialized";
            ((DefaultLogger) SdkInstance.getLogger()).warn(errorMessage);
            return;
        }

        sdkConfig.appToken = adjustInstance.appToken;
        sdkConfig.sdkPrefix = adjustInstance.sdkPrefix;
        sdkConfig.userAgent = adjustInstance.userAgent;

        adjustInstance.activityHandler = null;
        // Returns without creating a handler, so a later call with a complete config can still
        // initialize.
        if (sdkConfig.environment == null) {
            String message = "AdjustConfig not initialized correctly";
            ((DefaultLogger) LoggerFactory.getLogger()).warn(message);
            return;
        }

        // Only initialize in the configured process; an unlisted current process still initializes.
        if (sdkConfig.processName != null) {
            int myProcessId = android.os.Process.myPid();
            String foundProcessName = null;
            ActivityManager activityManager = (ActivityManager) sdkConfig.context.getSystemService(Context.ACTIVITY_SERVICE);
            // Without an ActivityManager the process cannot be checked, so initialization is
            // skipped.
            if (activityManager == null) {
                return;
            }
            List<ActivityManager.RunningAppProcessInfo> pids = activityManager.getRunningAppProcesses();
            // Only the entry whose pid matches this process is inspected. If its name differs from
            // the configured one, ignoring case, the name is recorded and initialization is
            // skipped. For example, a config naming "app" skips a process running as "app:remote".
            for (ActivityManager.RunningAppProcessInfo processInfo: pids) {
                if (processInfo.pid != myProcessId) {
                    continue;
                }
                if (!processInfo.processName.equalsIgnoreCase(sdkConfig.processName)) {
                    foundProcessName = processInfo.processName;
                }
                break;
            }
            if (foundProcessName != null) {
                ((DefaultLogger) LoggerFactory.getLogger()).debug("Skipping initialization in background process (%s)", foundProcessName);
                return;
            }
        }

        adjustInstance.activityHandler = new ActivityHandler(sdkConfig);
    }

    /**
     * Each call returns a new object built from the fixed arguments 1, 0L and 1.0F.
     */
    public static c.s.a.a.f.a_2 createRetryPolicy() {
        return new c.s.a.a.f.a_2(1, 0L, 1.0F);
    }

    /**
     * Returns silently when the instance reports itself disabled. Otherwise the event is paired
     * with the handler in an EventTask and run asynchronously on the handler's executor.
     */
    public static void enqueue(AnalyticsEvent event) {
        SdkInstance instance = getInstance();
        if(!instance.isEnabled()) return;

        ActivityHandler activityHandler = instance.activityHandler;
        ExecutorHolder executorHolder = activityHandler.executorHolder;
        EventTask eventTask = new EventTask(activityHandler, event);
        executorHolder.executor.submit(eventTask);
    }

    /**
     * Applies the same value, 20000, to both settings of whichever of the two request types a()
     * returns. Any other type is left unchanged.
     */
    public static void setTimeouts(j.c.e.a.m request) {
        j.c.c.a.f_2 httpRequest = request.a();
        // The return in this branch means the second type check runs only when this one fails.
        if (httpRequest instanceof j.c.c.a.j_2) {
            j.c.c.a.j_2 httpRequestBase = (j.c.c.a.j_2) httpRequest;
            httpRequestBase.a(20000);
            httpRequestBase.b(20000);
            return;
        }

        if (httpRequest instanceof j.c.c.a.p) {
            ((j.c.c.a.p) httpRequest).d = 20000;
            ((j.c.c.a.p) httpRequest).e = 20000;
        }
    }

    /**
     * Branches are tested in order and the first match wins. The defaults are a generic message,
     * an empty code and title, and reporting enabled. Reporting stays on only for the
     * HttpResponseException and j.c.e.a.b_2 causes.
     */
    public static ServerError buildServerError(Context context, com.octo.android.robospice.persistence.exception.SpiceException apiException) {
        String errorCode = "";
        String errorMessage = context.getString(R.string.msg_error_generic);
        String errorTitle = "";
        boolean toReport = true;

        if (apiException.getCause() instanceof j.c.e.a.g_2)
        {
            // Only a nested SocketTimeoutException gets the timeout text; any other cause keeps
            // the generic message. Neither case is reported.
            if (apiException.getCause().getCause() instanceof SocketTimeoutException)
                errorMessage = context.getString(R.string.msg_error_connection_timeout);
            toReport = false;
        } else if (apiException instanceof c.s.a.a.a.b_2){
            errorMessage = ((c.s.a.a.a.b_2) apiException).getMessage();
            toReport = false;
        } else if (apiException.getCause() instanceof j.c.e.a.d_2) {
            errorMessage = ((j.c.e.a.d_2) apiException.getCause()).c;
            toReport = false;
        } else if (!isNetworkAvailable(context)) {
            errorMessage = context.getString(R.string.msg_error_network_unavailable);
            toReport = false;
        } else if (apiException.getCause() instanceof HttpResponseException) {
            String responseContent = ((HttpResponseException) apiException.getCause()).getContent();
            // Reset to empty, so a body that is not JSON or has no "message" key falls back to the
            // generic text below.
            errorMessage = "";
            try {
                JSONObject json = new JSONObject(responseContent);
                errorMessage = json.getString("message");
            } catch (JSONException e) {}
        } else if (apiException.getCause() instanceof j.c.e.a.b_2) {
            j.c.c.h_2 response = ((j.c.e.a.b_2) apiException.getCause()).b;
            if (response != null){
                // The status is taken from response.na as a decimal string, e.g. 404 becomes
                // "404"; a null response leaves the code empty.
                errorCode = Integer.toString(response.na);
            }
            errorMessage = "";
            try {
                // The body is parsed separately for the message and the title, so a missing
                // "title" key does not discard a message that was found.
                JSONObject json = new JSONObject(((j.c.e.a.b_2) apiException.getCause()).a());
                errorMessage = json.getString("message");
            } catch (JSONException e) {}
            try {
                JSONObject json = new JSONObject(((j.c.e.a.b_2) apiException.getCause()).a());
                errorTitle = json.getString("title");
            } catch (JSONException e) {}
        } else {
            // Any failure not matched above gets the generic message and is not reported.
            toReport = false;
        }

        // A message that AppUtils.isBlank accepts becomes the generic text. Any other message gets
        // a trailing period if it lacks one, e.g. "Card expired" becomes "Card expired.".
        if (AppUtils.isBlank(errorMessage)) errorMessage = context.getString(R.string.msg_error_generic);
        else {
            errorMessage = errorMessage + (errorMessage.endsWith(".") ? "" : ".");
        }

        ServerError serverError = new ServerError(errorCode, errorMessage, errorTitle, toReport);
        return serverError;
    }

    /**
     * The first resolved activity whose package starts with prefix, in the order the
     * PackageManager returns them, becomes the intent's explicit target. If there is none, false
     * is returned and the intent is left unchanged.
     */
    public static boolean setClassNameForPrefix(Context context, Intent intent, String prefix){
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent, 65536);
        for (ResolveInfo resInfo : resInfoList) {
            String packageName = resInfo.activityInfo.packageName;
            if(packageName.startsWith(prefix)){
                intent.setClassName(resInfo.activityInfo.packageName,resInfo.activityInfo.name);
                return true;
            }
        }
        return false;
    }

    /**
     * Scans every installed application for an exact, case-sensitive package-name match.
     */
    public static boolean isPackageInstalled(Context context, String packageName){
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            String appPackageName = packageInfo.packageName;
            if(appPackageName.equals(packageName)){
                return true;
            }
        }
        return false;
    }

    /**
     * Downscales so that the longer side fits within 1500 pixels, keeping the aspect ratio. Square
     * images take the height branch. An image already within the limit is returned as the same
     * object. For example, 3000x2000 gives a ratio of 2.0 and becomes 1500x1000.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int scaledWidth, scaledHeight;

        int 	maxWidth 	= 1500;
        int 	maxHeight 	= 1500;

        int width 			= bitmap.getWidth();
        int height 			= bitmap.getHeight();

        if( width > maxWidth || height > maxHeight)
        {
            if( bitmap.getWidth() > bitmap.getHeight() )
            {

                scaledWidth 	= maxWidth;
                double aspectRatio = (double) bitmap.getWidth() / maxWidth;
                // The int cast truncates, so 2999x2000 gives 1000.33 and a height of 1000.
                scaledHeight 	= (int) (bitmap.getHeight() / aspectRatio);

            }
            else
            {
                scaledHeight 	= maxHeight;
                double aspectRatio = (double) bitmap.getHeight() / maxHeight;
                scaledWidth 	= (int) (bitmap.getWidth() / aspectRatio);
            }

            try
            {
                bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false );
            }
            catch( OutOfMemoryError error )
            {
                // A failed scale leaves bitmap unassigned, so the retry measures the original
                // image again, this time against 1000.
                Log.e("##image", "Crash on first" );

                maxWidth 	= 1000;
                maxHeight 	= 1000;

                width 		= bitmap.getWidth();
                height 		= bitmap.getHeight();

                if( width > maxWidth || height > maxHeight)
                {
                    if( bitmap.getWidth() > bitmap.getHeight() )
                    {
                        scaledWidth 	= maxWidth;
                        double aspectRatio = (double) bitmap.getWidth() / maxWidth;
                        scaledHeight 	= (int) (bitmap.getHeight() / aspectRatio);
                    }
                    else
                    {
                        scaledHeight 	= maxHeight;
                        double aspectRatio = (double) bitmap.getHeight() / maxHeight;
                        scaledWidth 	= (int) (bitmap.getWidth() / aspectRatio);
                    }
                    try
                    {
                        bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false );
                    }
                    catch( OutOfMemoryError error1 )
                    {
                        // The last retry uses 800. If it also runs out of memory, the original
                        // unscaled bitmap is returned.
                        Log.e("##image", "Crash on second" );

                        maxWidth 	= 800;
                        maxHeight 	= 800;

                        width 		= bitmap.getWidth();
                        height 		= bitmap.getHeight();

                        if( width > maxWidth || height > maxHeight)
                        {
                            if( bitmap.getWidth() > bitmap.getHeight() )
                            {
                                scaledWidth 	= maxWidth;
                                double aspectRatio = (double) bitmap.getWidth() / maxWidth;
                                scaledHeight 	= (int) (bitmap.getHeight() / aspectRatio);
                            }
                            else
                            {
                                scaledHeight 	= maxHeight;
                                double aspectRatio = (double) bitmap.getHeight() / maxHeight;
                                scaledWidth 	= (int) (bitmap.getWidth() / aspectRatio);
                            }
                            try
                            {
                                bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false );
                            }
                            catch( OutOfMemoryError error2 )
                            {
                                Log.e("##image", "Crash on third" );
                            }
                        }
                    }
                }
            }
        }

        return bitmap;
    }

    /**
     * The product is truncated, e.g. 10 dp at density 2.625 gives 26.25 and returns 26.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density);
    }

    /**
     * Returns the pixel width of the default display as reported by its current metrics.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    /**
     * Sums every carpark balance parsed as a double. A null profile, null carparks or an empty
     * array yields "0.00". A balance that is not numeric throws NumberFormatException.
     */
    public static String getTotalBalance(Profile profile) {
        double cp = 0;
        if (profile != null && profile.getCarparks() != null && profile.getCarparks().length > 0) {
            for (int i = 0; i < profile.getCarparks().length; i++) {
                String balance = profile.getCarparks()[i].getBalance();
                cp += Double.parseDouble(balance);
            }
        }

        // Uses the default locale, so the decimal separator may be a comma; "10.5" and "2.25" sum
        // to "12.75".
        return String.format("%.2f", cp);
    }

    /**
     * Known codes map to a display name and any other code gives an empty string; a null code
     * makes the switch throw NullPointerException.
     */
    public static String getMallName(String mallCode) {
        String mallName = "";
        switch (mallCode) {
            case "TB":
                mallName = "Riverside Centre";
                break;
            case "T1":
                mallName = "Harbour One";
                break;
            case "WS":
                mallName = "Lakeview Park";
                break;
            case "HM":
                mallName = "Maple Court";
                break;
            case "CS":
                mallName = "Sunset Arcade";
                break;
        }
        return mallName;
    }

    /**
     * Builds a mailto URI from a fixed address and subject plus a body filled with app and device
     * details. It then opens the URI through an ACTION_VIEW intent.
     */
    public static void sendSupportEmail(Activity activity) {
        String email = "contact@support.example";
        String subject = "Rewards App Support";
        String body = "Tell us about the issue you're facing here.<br /><br />**DO NOT DELETE BELOW THIS LINE**<br />App version: %s (%s)<br />Android version: %s<br />Device type: %s %s";

        // The placeholders are filled in order with the version name, the version code, the
        // Android release, the brand and the model.
        String bodyEdit = String.format(body, "4.1.29", 127, Build.VERSION.RELEASE, Build.BRAND, Build.MODEL);
        String uri = String.format("mailto:%s?subject=%s&body=%s", email, subject, bodyEdit);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        activity.startActivity(intent);
    }
}
