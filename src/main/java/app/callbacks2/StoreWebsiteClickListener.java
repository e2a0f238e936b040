/*
 * Opens the store's website inside the app. It logs the tap as an analytics event and sets the
 * analytics screen to the store details page. It then starts WebViewActivity with the store name
 * under title and its website URL under url.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.StoreDetailsActivity;
import com.braravia.asiamalls.activity.WebViewActivity;

import sg.com.asiamalls.android.R;

public class StoreWebsiteClickListener  implements View.OnClickListener {

    public final StoreDetailsActivity activity;

    public StoreWebsiteClickListener(StoreDetailsActivity activity){ this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.logAnalyticsEvent("Store Detail", "Store Detail - Tap On Website", true);
        activity.setAnalyticsScreen(activity.getString(R.string.page_store_details));

        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", StoreDetailsActivity.getStore(activity).getName());
        intent.putExtra("url", StoreDetailsActivity.getStore(activity).getWebsiteUrl());

        activity.startActivity(intent);
    }
}
