package app.client.core.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravia.asiamalls.activity.WebViewActivity;

/**
 * Client of a bundled HTML page: links open in the app that handles them, so the page itself
 * stays; a load error leaves an empty page instead of the WebView's error text.
 */
public class PageErrorClient extends WebViewClient {

    public final WebViewActivity activity;

    public PageErrorClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.d("PageErrorClient", "No app for " + url);
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.d("PageErrorClient", errorCode + " " + description + " " + failingUrl);
        view.loadUrl("about:blank");
    }
}
