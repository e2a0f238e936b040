/*
 * Drives the selector web view. Http and https links load in the same view, and other schemes go
 * out as ACTION_VIEW intents. The progress bar is shown and reset to zero when a page starts and
 * hidden when it finishes. When the activity carries an override extra, the finished page's title
 * is used for the toolbar.
 */
package app.callbacks2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravia.asiamalls.activity.SelectorTypeWebViewActivity;

import common.helper.AuthHeaderBuilder;

public class SelectorWebViewClient extends WebViewClient {

    public final SelectorTypeWebViewActivity activity;

    public SelectorWebViewClient(SelectorTypeWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links that are not http(s) are handed to whichever app handles them
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // No installed app handles this scheme; the link is not opened
            }
            // Returning true tells the web view not to load the link itself, whether or not an app
            // opened it.
            return true;
        } else {
            // Loading the link here and returning true keeps navigation inside this view instead
            // of leaving it to the default handling.
            view.loadUrl(url);
        }

        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        SelectorTypeWebViewActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        SelectorTypeWebViewActivity.getProgressBar(activity).setProgress(0);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        SelectorTypeWebViewActivity.getProgressBar(activity).setVisibility(View.GONE);
        if (AuthHeaderBuilder.hasExtra(activity, "override")) {
            activity.setupSelectorToolbar(view.getTitle());
        }
    }
}
