/*
 * Logs an analytics event and then starts a phone call to the store's contact number.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braravia.asiamalls.activity.StoreDetailsActivity;

public class StoreCallClickListener
        implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        activity.logAnalyticsEvent("Store Detail", "Store Detail - Tap On Call", true);
        String s = StoreDetailsActivity.getStore(activity).getContactNo();
        // Uri.fromParts builds a tel: URI from the raw number. Android's ACTION_CALL dials
        // directly and needs the CALL_PHONE permission.
        Intent intent = new Intent("android.intent.action.CALL", Uri.fromParts("tel", s, null));
        activity.startActivity(intent);
    }

    public final StoreDetailsActivity activity;

    public StoreCallClickListener(StoreDetailsActivity storedetailsactivity) {
        activity = storedetailsactivity;
    }
}
