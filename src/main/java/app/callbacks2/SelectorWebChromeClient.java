/*
 * Shows the web view's loading progress, from 0 to 100, on the selector screen's progress bar,
 * after the base client has handled the change.
 */
package app.callbacks2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.braravia.asiamalls.activity.SelectorTypeWebViewActivity;

public class SelectorWebChromeClient extends WebChromeClient {

    public final SelectorTypeWebViewActivity activity;

    public SelectorWebChromeClient(SelectorTypeWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        SelectorTypeWebViewActivity.getProgressBar(activity).setProgress(newProgress);
    }
}
