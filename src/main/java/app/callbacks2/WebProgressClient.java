/*
 * Forwards page-load progress, from 0 to 100, to the web screen's progress bar. WebPageClient
 * shows and hides that same bar.
 */
package app.callbacks2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.braravia.asiamalls.activity.WebViewActivity;

public class WebProgressClient extends WebChromeClient {

    public final WebViewActivity activity;

    public WebProgressClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        WebViewActivity.getProgressBar(activity).setProgress(newProgress);
    }
}
