/*
 * Opens a payment page in a WebView. The start address comes from the "url" extra, and the
 * "returnUrl" extra is kept for PaymentGatewayWebViewClient, which is given the activity and can
 * read it through getReturnUrl. Cookies are cleared before loading and JavaScript is enabled, and
 * PaymentGatewayCloseClickListener handles taps on the success label.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.PaymentGatewayCloseClickListener;
import app.callbacks2.PaymentGatewayWebViewClient;

import common.helper.AuthHeaderBuilder;

import sg.com.asiamalls.android.R;

public class PaymentGatewayActivity extends BaseActivity {
    public WebView webView;

    public String url;
    public String returnUrl;

    public static String getReturnUrl(PaymentGatewayActivity activity){
        return activity.returnUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway);

        // Both extras are optional; any that are absent leave url or returnUrl null.
        if(getIntent() != null && getIntent().getExtras() != null){
            if(AuthHeaderBuilder.hasExtra(PaymentGatewayActivity.this, "url")){
                url = AuthHeaderBuilder.getExtra(PaymentGatewayActivity.this, "url");
            }

            if(AuthHeaderBuilder.hasExtra(PaymentGatewayActivity.this, "returnUrl")){
                returnUrl = AuthHeaderBuilder.getExtra(PaymentGatewayActivity.this, "returnUrl");
            }
        }

        webView = findViewById(R.id.payment_webview);
        // All cookies are removed before the first load, so the gateway page starts without
        // cookies left by earlier visits.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();

        // The client is attached before loadUrl so that the very first navigation already passes
        // through it.
        webView.setWebViewClient(new PaymentGatewayWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.requestFocus(View.FOCUS_DOWN);

        TextView successTextView = findViewById(R.id.success_textview);
        successTextView.setOnClickListener(new PaymentGatewayCloseClickListener(this));
    }
}
