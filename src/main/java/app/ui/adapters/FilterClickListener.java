/*
 * Handles a tap on a filter row. It clears the previous pick, records the choice in the
 * "ASIA_MALLS" shared preferences under a key chosen by category type, marks the tapped filter
 * selected and refreshes the list. It then either opens a dining or services sub-selector for a
 * result, or ends the hosting selector through finishWithFilter. Each branch casts the adapter's
 * context to a specific activity class, so the adapter must be built with that activity as its
 * context.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.braravia.asiamalls.activity.FilterDiningSelectorActivity;
import com.braravia.asiamalls.activity.FilterSelectorActivity;
import com.braravia.asiamalls.activity.FilterServicesSelectorActivity;
import com.braravia.asiamalls.model.Filter;

import app.callbacks2.BaseActivity;
import sg.com.asiamalls.android.R;

public class FilterClickListener implements View.OnClickListener {

    public final FilterAdapter adapter;
    public final Filter filter;
    public final int position;

    public FilterClickListener(FilterAdapter adapter, Filter filter, int position) {
        this.adapter = adapter;
        this.filter = filter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FilterAdapter.clearSelection(adapter);

        // Category types 3 and 5 store the filter's id; the others store the row position. For
        // example, tapping the fourth row whose id is 17 stores 17 under type 3, but 3 under type
        // 0.
        int position = FilterAdapter.getCategoryType(adapter) != 3 && FilterAdapter.getCategoryType(adapter) != 5 ? this.position : filter.getId();

        // remember the selected category for this filter page
        Context context = FilterAdapter.getContext(adapter);
        int categoryType = FilterAdapter.getCategoryType(adapter);
        // Category type 4, or any value above 6, matches no branch, so nothing is put, though
        // apply is still called.
        SharedPreferences.Editor editor = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE).edit();
        if (categoryType == 0) {
            editor.putInt("ARTICLE_CATEGORY_SELECTED", position);
        } else if (categoryType == 1) {
            editor.putInt("EVENT_AND_NEWS_CATEGORY_SELECTED", position);
        } else if (categoryType == 2) {
            editor.putInt("OFFER_CATEGORY_SELECTED", position);
        } else if (categoryType == 3) {
            editor.putInt("STORE_CATEGORY_SELECTED", position);
        } else if (categoryType == 5) {
            editor.putInt("DINING_category_SELECTED", position);
        } else if (categoryType == 6) {
            editor.putInt("SERVICES_category_SELECTED", position);
        }
        editor.apply();
        // clearSelection runs first, so tapping the already selected filter leaves it selected.
        filter.setSelected(true);

        adapter.notifyDataSetChanged();

        // Under category 3, ids -2 and -3 open a sub-selector instead of finishing. Its result
        // comes back to FilterSelectorActivity under request code 123.
        if(FilterAdapter.getCategoryType(adapter) == 3 && filter.getId() == -2) { //Open Dining Filter Page

            Intent intent = new Intent(FilterAdapter.getContext(adapter), FilterDiningSelectorActivity.class);
            intent.putExtra("page_id",5);


            ((FilterSelectorActivity)FilterAdapter.getContext(adapter)).startActivityForResult(intent, 123);
            ((BaseActivity)FilterAdapter.getContext(adapter)).overridePendingTransition(R.anim.enter,R.anim.exit);
        }
        else if(FilterAdapter.getCategoryType(adapter) == 3 && filter.getId() == -3) { //Open Services Filter Page

            Intent intent = new Intent(FilterAdapter.getContext(adapter), FilterServicesSelectorActivity.class);
            intent.putExtra("page_id",6);


            ((FilterSelectorActivity)FilterAdapter.getContext(adapter)).startActivityForResult(intent, 123);
            ((BaseActivity)FilterAdapter.getContext(adapter)).overridePendingTransition(R.anim.enter,R.anim.exit);
        }

        else if(FilterAdapter.getCategoryType(adapter) == 5){ // Return Filter from Dining Page
            // The cast throws if the context is not this activity type.
            FilterDiningSelectorActivity activity = (FilterDiningSelectorActivity)FilterAdapter.getContext(adapter);
            activity.finishWithFilter();
        }
        else if(FilterAdapter.getCategoryType(adapter) == 6){ // Return Filter from Services Page
            FilterServicesSelectorActivity activity = (FilterServicesSelectorActivity)FilterAdapter.getContext(adapter);
            activity.finishWithFilter();
        }
        else { //Return Filter from parent Page
            FilterSelectorActivity activity = (FilterSelectorActivity)FilterAdapter.getContext(adapter);
            activity.finishWithFilter();
        }
    }
}
