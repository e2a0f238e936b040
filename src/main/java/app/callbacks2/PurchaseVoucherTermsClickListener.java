package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.PurchaseVoucherActivity;
import com.braravia.asiamalls.activity.WebViewActivity;

/**
 * Shows the terms and conditions on click
 */
public class PurchaseVoucherTermsClickListener implements View.OnClickListener {

    //The activity instance
    public final PurchaseVoucherActivity activity;

    /**
     * Constructor
     */
    public PurchaseVoucherTermsClickListener(PurchaseVoucherActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The event is logged before the web view starts.
        activity.logAnalyticsEvent("Redeem Voucher","Help  Tap Terms And Conditions",true);

        //Building the intent
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", "Terms and Conditions");
        // Both extras are literal strings, so WebViewActivity must read the same keys, title and
        // type.
        intent.putExtra("type", "term and condition");

        //Starting the web view
        activity.startActivity(intent);
    }
}
