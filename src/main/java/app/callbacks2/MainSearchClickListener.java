/*
 * Handles a tap on the side-menu search field. It logs an analytics event, then either reruns the
 * search filter on the current text or shows the search results view when the field is blank.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

import app.ui.adapters.NavDrawerAdapter;
import app.util.AppUtils;

public class MainSearchClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainSearchClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Logged on every tap, before and regardless of the blank check.
        activity.logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME,
                "Side Menu - Tap On Search Textfield",
                true);
        // The text is trimmed for the check, so a field holding only spaces counts as blank.
        if (!AppUtils.isBlank(MainActivity.getSearchEditText(activity).getText().toString().trim())) {
            // re-run the filter with the current query
            MainActivity.showSearchListPanel(activity);
            // The untrimmed text goes to the filter, matching what MainSearchTextWatcher passes
            // while typing.
            MainActivity.getSearchAdapter(activity).getFilter().filter(MainActivity.getSearchEditText(activity).getText().toString());
        } else {
            // With a blank query, showSearchResults is shown instead of filtering.
            MainActivity.showSearchResults(activity);
        }
    }
}
