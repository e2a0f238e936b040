/*
 * Watches navigation in the payment WebView and closes the screen with RESULT_OK once a page load
 * targets the activity's return URL.
 */
package app.callbacks2;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravia.asiamalls.activity.PaymentGatewayActivity;

public class PaymentGatewayWebViewClient extends WebViewClient {
    public final PaymentGatewayActivity activity;

    public PaymentGatewayWebViewClient(PaymentGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The comparison ignores letter case, so a URL that differs only in case still matches. In
        // both branches the base WebViewClient decides the return value.
        if (url.equalsIgnoreCase(PaymentGatewayActivity.getReturnUrl(activity))) {
            activity.setResult(Activity.RESULT_OK);
            activity.onBackPressed();
        }

        return super.shouldOverrideUrlLoading(view, url);
    }
}
