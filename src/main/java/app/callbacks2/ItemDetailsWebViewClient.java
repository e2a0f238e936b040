/*
 * WebViewClient for the item details page that never follows a link in place: each URL the page
 * navigates to is opened in a separate SelectorTypeWebViewActivity with an empty title, sliding up
 * over the current screen.
 */
package app.callbacks2;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravia.asiamalls.activity.ItemDetailsActivity;
import com.braravia.asiamalls.activity.SelectorTypeWebViewActivity;

import sg.com.asiamalls.android.R;

public class ItemDetailsWebViewClient extends WebViewClient {


    //The activity instance
    public final ItemDetailsActivity activity;

    /**
     * Constructor
     */
    public ItemDetailsWebViewClient(ItemDetailsActivity activity) {

        //Setting the reference activity
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(activity, SelectorTypeWebViewActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        intent.putExtra("override", "");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
        Log.d("###", "webview Clickgin");
        // Returning true tells the WebView the navigation is handled, so this view stays on its
        // current page.
        return true;
    }
}
