/*
 * Static helpers with no fields, for strings, text views, intent extras, Gson parsing and building
 * requests. The request helpers are meant to be chained: createHeaders logs the URL and returns a
 * new d_2. addPrefixedHeader and createRequest then write into that d_2, and createJsonHttpContent
 * pairs it with a body. Both withProgress overloads show the host activity's progress dialog
 * before handing back the client from ApiRequests.getClient().
 */
package common.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import app.callbacks2.BaseActivity;
import app.util.ApiRequests;
import h.B;
import j.c.c.c_2;
import j.c.c.d_2;
import j.c.c.k_2;
import j.c.e.a.m;

/**
 * The app's small shared helpers: strings, text views, intent extras, JSON, request headers and
 * the API client that shows a progress dialog while a call runs.
 */
public class AuthHeaderBuilder {

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Cuts fromEnd characters off the end and starts at begin. For example, "abcdef" with fromEnd
     * 2 and begin 1 gives "bcd". It throws StringIndexOutOfBoundsException when begin is past
     * length minus fromEnd.
     */
    public static String substring(String text, int fromEnd, int begin) {
        return text.substring(begin, text.length() - fromEnd);
    }

    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(context.getResources().getColor(colorRes));
    }

    /**
     * Leading and trailing whitespace is dropped, so "  abc " reads as "abc" and a field holding
     * only spaces reads as empty.
     */
    public static String getText(EditText field) {
        return field.getText().toString().trim();
    }

    public static boolean hasExtra(Activity activity, String key) {
        return activity.getIntent().hasExtra(key);
    }

    public static String getExtra(Activity activity, String key) {
        return activity.getIntent().getStringExtra(key);
    }

    public static Object fromJson(String json, Class<?> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Shows the shared progress dialog with the given message; the call's callback dismisses it.
     */
    public static B withProgress(BaseActivity activity, int messageRes) {
        activity.showProgressDialog(activity.getString(messageRes));
        return ApiRequests.getClient();
    }

    public static B withProgress(Fragment fragment, int messageRes, BaseActivity host) {
        // The message is resolved through the fragment, but the dialog is shown on the host
        // activity passed alongside it.
        host.showProgressDialog(fragment.getString(messageRes));
        return ApiRequests.getClient();
    }

    public static d_2 createHeaders(String tag, String url) {
        Log.d(tag, url);
        return new d_2();
    }

    public static void addPrefixedHeader(String prefix, String token, d_2 headers, String name) {
        // The value passed is the prefix and the token joined with no separator between them.
        headers.a(name, prefix + token);
    }

    public static m createRequest(d_2 headers, k_2 mediaType, boolean includeDefaultConverters) {
        // The Content-Type entry is written into the given headers before the m is built, so
        // callers must already hold the headers they want to send.
        headers.a("Content-Type", mediaType.toString());
        return new m(includeDefaultConverters);
    }

    @SuppressWarnings("unchecked")
    public static c_2 createJsonHttpContent(List converters, Object converter, Object body, d_2 headers) {
        // The converter is appended to the caller's own list, which this call changes. The raw
        // List type is why the unchecked warning is suppressed.
        converters.add(converter);
        return new c_2(body, headers);
    }
}
