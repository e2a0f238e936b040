/*
 * Loads a web page inside a WebView with JavaScript enabled. The URL comes from an intent extra
 * read through AuthHeaderBuilder. All stored cookies are cleared before the load, a progress
 * dialog is shown first, and the web view client is built with this activity. The home arrow goes
 * back.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.UpgradeWebViewClient;
import common.helper.AuthHeaderBuilder;

import sg.com.asiamalls.android.R;

public class UpgradeNTUCWebViewActivity extends BaseActivity {

    public Toolbar mTBTop;
    public String mUrl;
    public WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_ntuc_webview);

        mTBTop = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(mTBTop);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.img_icon_leftchev);
        String title = getString(R.string.reward_upgrade_to_ntuc);
        TextView tv = (TextView) mTBTop.findViewById(R.id.txt_toolbar_title);
        tv.setText(title);

        // If there is no intent, no extras, or no such extra, mUrl stays null, and that value is
        // what loadUrl receives.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (AuthHeaderBuilder.hasExtra(this,"ntuc_url")) {
                mUrl = AuthHeaderBuilder.getExtra(this,"ntuc_url");
            }
        }
        mWebView = (WebView) findViewById(R.id.ntuc_webview);
        // Shown before the page load begins.
        showProgressDialog(getString(R.string.msg_progress_loading));

        // Older platform versions need the CookieSyncManager instance before CookieManager is
        // used. All cookies are then removed, so the page starts without any earlier session.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        mWebView.setWebViewClient(new UpgradeWebViewClient(this));
        // JavaScript is enabled before loadUrl so that scripts run on the very first load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(mUrl);
        mWebView.requestFocus(View.FOCUS_DOWN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
