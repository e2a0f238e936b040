/*
 * Opens the deal usage screen for one redeemed deal, passing the deal and its promotion as
 * Gson-built JSON strings in the intent extras.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.AmperkzDealsUsageActivity;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.Promotion;
import com.braravia.asiamalls.model.UserDeal;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

public class DealUsageClickListener implements View.OnClickListener {

    public final RedeemedDealsAdapter adapter;
    public final UserDeal deal;
    public final Promotion promotion;

    public DealUsageClickListener(RedeemedDealsAdapter adapter, UserDeal deal, Promotion promotion) {
        this.adapter = adapter;
        this.deal = deal;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.getContext(), AmperkzDealsUsageActivity.class);
        intent.putExtra("user_deal_promotion", new Gson().toJson(deal));
        intent.putExtra("promotion_details", new Gson().toJson(promotion));
        // The transition override runs right after startActivity. It needs the adapter's context
        // to be a MainActivity, or the cast throws.
        adapter.getContext().startActivity(intent);
        ((MainActivity) adapter.getContext()).overridePendingTransition(R.anim.enter, R.anim.exit);
    }

}
