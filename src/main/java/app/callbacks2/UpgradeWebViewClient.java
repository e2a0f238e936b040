package app.callbacks2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravia.asiamalls.activity.UpgradeNTUCWebViewActivity;

/**
 * Cleans up the UI when page finished
 */
public class UpgradeWebViewClient extends WebViewClient {


    //The activity instance
    public final UpgradeNTUCWebViewActivity activity;

    /**
     * Constructor
     */
    public UpgradeWebViewClient(UpgradeNTUCWebViewActivity activity) {

        //Setting the activity reference
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // WebViewClient's default returns false, which lets the WebView load the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        // onPageFinished can fire more than once per navigation, so the dismissal must tolerate
        // repeated calls.
        super.onPageFinished(view, url);

        //Hiding the progress dialog
        activity.dismissProgressDialog();
    }
}
