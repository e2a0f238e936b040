/*
 * Drives the web screen's progress bar and link handling. The bar is shown and reset to 0 when a
 * page starts and hidden when it finishes. Links starting with http: or https: load in the same
 * WebView; any other scheme goes to an ACTION_VIEW intent.
 */
package app.callbacks2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravia.asiamalls.activity.WebViewActivity;

public class WebPageClient extends WebViewClient {

    public final WebViewActivity activity;

    public WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebViewActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        WebViewActivity.getProgressBar(activity).setProgress(0);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewActivity.getProgressBar(activity).setVisibility(View.GONE);
        // The page title replaces the toolbar title only when the activity carries an "override"
        // extra.
        if (common.helper.AuthHeaderBuilder.hasExtra(activity, "override")){
            activity.setToolbarTitle(view.getTitle(), activity.toolbar);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix check is case-sensitive, so a link starting with HTTP: takes the intent path.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // Returning true after loadUrl means the WebView does not also handle the original
            // navigation.
            view.loadUrl(url);
            return true;
        } else {
            // For example, a tel: or mailto: link is handed to whichever installed app handles
            // that scheme.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this scheme; stay on the current page.
            }
            // Both paths return true, so the WebView never loads a non-http URL itself.
            return true;
        }
    }
}
