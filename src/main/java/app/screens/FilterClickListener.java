/*
 * Opens the filter picker for a BannerFragment. The fragment's filter type chooses which analytics
 * event is logged and is also passed on as page_id. The picker is started for a result with
 * request code 401 and a slide-up transition.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.FilterSelectorActivity;

import app.callbacks2.BaseActivity;
import sg.com.asiamalls.android.R;

public class FilterClickListener implements View.OnClickListener {
    public final BannerFragment owner;

    public FilterClickListener(BannerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // Types 1 and 4 log the same event. A type other than 0, 1, 2 or 4 logs nothing but still
        // opens the picker; HappeningListFragment, for example, returns 1.
        if (owner.getFilterType() == 0) {
            ((BaseActivity)owner.context).logAnalyticsEvent("Spotlight", "Spotlight  Tap Filter", true);
        } else if (owner.getFilterType() == 1 || owner.getFilterType() == 4) {
            ((BaseActivity)owner.context).logAnalyticsEvent("What's On", "Whats On  Tap Filter", true);
        } else if (owner.getFilterType() == 2) {
            ((BaseActivity)owner.context).logAnalyticsEvent("Offers", "Offers  Tap Filter", true);
        }

        Intent intent = new Intent(owner.context, FilterSelectorActivity.class);
        intent.putExtra("page_id", owner.getFilterType());
        owner.startActivityForResult(intent, 401);
        ((BaseActivity)owner.context).overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }
}
