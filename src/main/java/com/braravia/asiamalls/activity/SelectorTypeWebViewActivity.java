/*
 * Shows HTML in a WebView, in one of two ways chosen by the intent extras. With a "type" extra it
 * reads a bundled asset file for terms, privacy or FAQ and shows it through loadHtml. Without one
 * it loads the "url" extra with JavaScript and zoom enabled, and page events go to
 * SelectorWebViewClient and SelectorWebChromeClient. Back navigation walks the WebView history
 * before closing with a slide-down animation.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.callbacks2.BaseActivity;
import app.callbacks2.SelectorWebChromeClient;
import app.callbacks2.SelectorWebViewClient;

import common.helper.AuthHeaderBuilder;

import java.io.IOException;
import java.io.InputStream;

import sg.com.asiamalls.android.R;

public class SelectorTypeWebViewActivity extends BaseActivity {

  public WebView webView;
  public ProgressBar progressBar;

  public static ProgressBar getProgressBar(SelectorTypeWebViewActivity activity){
        return activity.progressBar;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.selector_webview_activity);
    // getExtras() is dereferenced directly, so this screen expects to be started with some extras.
    if(getIntent().getExtras().containsKey("type")){

        setupSelectorToolbar(AuthHeaderBuilder.hasExtra(this, "title") ? AuthHeaderBuilder.getExtra(this, "title") : "");

        String type = getIntent().getExtras().getString("type");

        // A type other than these three values loads nothing and leaves webView unassigned.
        switch (type) {
            case "term and condition":
                setAnalyticsScreen(getString(R.string.page_term));

                try {
                    InputStream is = getAssets().open("term_and_condition.html");

                    // The asset is read into a single buffer sized by available() and decoded with
                    // the platform default charset. The privacy and FAQ cases repeat the same
                    // read.
                    int size = is.available();

                    byte[] buffer = new byte[size];

                    is.read(buffer);

                    is.close();

                    loadHtml(new String(buffer));

                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                break;

            case "privacy":
                setAnalyticsScreen(getString(R.string.page_policy));

                try {
                    InputStream is = getAssets().open("pp.html");

                    int size = is.available();

                    byte[] buffer = new byte[size];

                    is.read(buffer);

                    is.close();

                    loadHtml(new String(buffer));

                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;

            case "faq":

                try {
                    InputStream is = getAssets().open("faqs.html");

                    int size = is.available();

                    byte[] buffer = new byte[size];

                    is.read(buffer);

                    is.close();

                    loadHtml(new String(buffer));

                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                break;
        }
    }else {
        setupSelectorToolbar("");
        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // JavaScript is enabled and the built-in pinch zoom is kept while its on-screen buttons
        // are hidden.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(new SelectorWebViewClient(this));
        webView.setWebChromeClient(new SelectorWebChromeClient(this));
        String extra = "";

        if (getIntent().getExtras().containsKey("url")) {
            extra = AuthHeaderBuilder.getExtra(this, "url");
        }
        if (!extra.startsWith("http")) {
            extra = AuthHeaderBuilder.concat("http://", extra);
        }
        // Any "file:/" occurrence is swapped for a fixed host string, so the loaded address does
        // not keep that scheme fragment.
        if(extra.contains("file:/")) {
            extra = extra.replace("file:/","retail-site.example");
        }
        webView.loadUrl(extra);
        Log.d("###e", extra);

    }


  }

  /**
   * Load body html to display
   */
  public final void loadHtml(String p) {
    // Binds the views itself because the asset path in onCreate never does. It hides the progress
    // bar because no page-load progress is tracked here. The content is wrapped in a body element,
    // and the asset folder is used as base URL so relative references in the HTML resolve against
    // bundled assets.
    webView = (WebView) findViewById(R.id.web_view);
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    progressBar.setVisibility(View.GONE);
    webView.getSettings().setJavaScriptEnabled(true);
    String text = String.format(" %s ", AuthHeaderBuilder.concat("<body>", p));
    text += "</body>";
    webView.loadDataWithBaseURL("file:///android_asset/", text, "text/html; charset=utf-8", "utf-8", null);
  }

  /**
   * Navigates back in the web view history, or closes the screen when there is none.
   */
  @Override
  public void onBackPressed() {

      // Steps back one page while the WebView has history, so the screen only closes once the
      // first page is reached.
      if (webView.canGoBack()){
          webView.goBack();
      }
      else{
          super.onBackPressed();
          // The OK result and the slide-down transition are set after super.onBackPressed,
          // alongside an explicit finish.
          setResult(RESULT_OK);
          finish();
          overridePendingTransition(R.anim.stay, R.anim.slide_down);
      }

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    if (item.getItemId() == android.R.id.home) {
      // Home closes with the same result and transition as back, but skips the WebView history.
      setResult(RESULT_OK);
      finish();
      overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }
    return super.onOptionsItemSelected(item);
  }
}
