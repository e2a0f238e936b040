/*
 * Shows either a bundled HTML asset or a remote page in a WebView, depending on the intent extras.
 * When the extras hold "type", onCreate picks one of four asset files, reads it into a string and
 * hands it to loadHtml. Otherwise onCreate configures the WebView with JavaScript, zoom and the
 * page and progress clients, then loads the "url" extra. The webView and progressBar fields are
 * filled either by onCreate's URL branch or by loadHtml, and onBackPressed reads webView. Back
 * steps through the WebView history before closing with RESULT_OK and a slide animation.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.callbacks2.BaseActivity;
import app.client.core.activity.PageErrorClient;
import app.callbacks2.WebPageClient;
import app.callbacks2.WebProgressClient;
import app.dialog2.ExpandableTextDialog;

import com.braravia.asiamalls.DataController;

import java.io.IOException;
import java.io.InputStream;

import sg.com.asiamalls.android.R;

public class WebViewActivity extends BaseActivity {

    /**
     * Public and looked up from the layout in one of two places, so it stays null until onCreate's
     * URL branch or loadHtml has run.
     */
    public WebView webView;

    public ProgressBar progressBar;

    /**
     * Static accessor for the progress bar; returns null until one of the lookups in onCreate or
     * loadHtml has run.
     */
    public static ProgressBar getProgressBar(WebViewActivity activity) {
        return activity.progressBar;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, and only closes the activity once there is nothing
        // left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            setResult(RESULT_OK);
            finish();
            // Same slide pair as the toolbar home button uses when it closes the screen.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);

        // Extras are read without a null check, so this screen expects to be started with at least
        // one extra.
        if (getIntent().getExtras().containsKey("type")) {
            // The title falls back to an empty string when no "title" extra is given.
            setupToolbar(getIntent().getExtras().containsKey("title") ? getIntent().getExtras().getString("title") : "");
            toolbar.setNavigationIcon(R.mipmap.img_icon_leftchev);
            // Each known type maps to one asset file and an analytics screen name, and an unknown
            // type loads nothing; "learn_more" logs the same screen name as "privacy".
            switch (getIntent().getExtras().getString("type")) {
                case "faq":
                    setAnalyticsScreen(getString(R.string.page_faq));
                    try {
                        InputStream is = getAssets().open("faqs.html");
                        // The buffer is sized by available(), filled by a single read call and
                        // decoded with the platform default charset.
                        int size = is.available();
                        byte[] buffer = new byte[size];
                        is.read(buffer);
                        is.close();
                        loadHtml(new String(buffer));
                    } catch (IOException e) {
                        // A read failure is only printed, and no page is loaded for this type.
                        e.printStackTrace();
                    }
                    break;
                case "privacy": // Privacy policy
                    setAnalyticsScreen(getString(R.string.page_policy));
                    try {
                        InputStream is = getAssets().open("pp.html");
                        int size = is.available();
                        byte[] buffer = new byte[size];
                        is.read(buffer);
                        is.close();
                        loadHtml(new String(buffer));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "term and condition":
                    try {
                        setAnalyticsScreen(getString(R.string.page_term));
                        InputStream is = getAssets().open("term_and_condition.html");
                        int size = is.available();
                        byte[] buffer = new byte[size];
                        is.read(buffer);
                        is.close();

                        loadHtml(new String(buffer));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "learn_more":
                    setAnalyticsScreen(getString(R.string.page_policy));
                    try {
                        InputStream is = getAssets().open("iulearnmore.html");
                        int size = is.available();
                        byte[] buffer = new byte[size];
                        is.read(buffer);
                        is.close();

                        loadHtml(new String(buffer));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            // A pending flag on the application object shows the queue dialog once, and the flag
            // is cleared right after so the dialog does not appear again.
            if (((DataController) getApplicationContext()).hasPendingRequest) {
                ExpandableTextDialog queueDialog = new ExpandableTextDialog(this,
                         "Queue Successful",
                        new StringBuilder("You're in the queue at ").append(((DataController) getApplicationContext()).appVersion).toString(),
                         "OK");
                queueDialog.show();
                ((DataController) getApplicationContext()).hasPendingRequest = false;
            }
            setupToolbar(getIntent().getExtras().containsKey("title") ? getIntent().getExtras().getString("title") : "");
            toolbar.setNavigationIcon(R.mipmap.img_icon_leftchev);

            webView = findViewById(R.id.web_view);
            progressBar = findViewById(R.id.progress_bar);
            // JavaScript is on, and pinch zoom works without the on-screen zoom buttons.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.setWebViewClient(new WebPageClient(this));
            webView.setWebChromeClient(new WebProgressClient(this));
            String strUrl = "";
            if (getIntent().getExtras().containsKey("url")) {
                strUrl = getIntent().getExtras().getString("url");
            }
            if (!strUrl.startsWith("http")) {
                strUrl = "http://" + strUrl;
            }

            if (strUrl.contains("file:/")) {
                strUrl = strUrl.replace("file:/", "retail.example");
            }

            webView.loadUrl(strUrl);
            Log.d("###e", strUrl);
        }
    }

    /**
     * Looks up both views again, hides the progress bar and loads the markup with the asset folder
     * as its base URL, so relative references resolve to bundled assets. The wrapping turns "abc"
     * into " <body>abc </body>".
     */
    public final void loadHtml(String data) {
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL("file:///android_asset/", String.format(" %s ", "<body>" + data) + "</body>", "text/html; charset=utf-8", "utf-8", null);

        // Installed after loading has started; this path never sets WebProgressClient, so the
        // progress bar stays hidden.
        webView.setWebViewClient(new PageErrorClient(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the same way as back with no history left, but it does not step
        // back through visited pages first.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
        return super.onOptionsItemSelected(item);
    }
}
