/*
 * Restores the side-menu search view when the search field gets focus.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

import app.ui.adapters.NavDrawerAdapter;
import app.util.AppUtils;

public class MainSearchFocusListener implements View.OnFocusChangeListener {

    public final MainActivity activity;

    public MainSearchFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // This event is logged on every focus change, including when focus is lost.
        activity.logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu - Tap On Search Textfield", true);

        if (hasFocus) {
            // With non-blank text, the search list is shown, filtered by the untrimmed text, and
            // happenings are searched. Blank or whitespace-only text shows the search results
            // instead.
            if (!AppUtils.isBlank(MainActivity.getSearchEditText(activity).getText().toString().trim())) {
                MainActivity.showSearchListPanel(activity);
                MainActivity.getSearchAdapter(activity).getFilter().filter(MainActivity.getSearchEditText(activity).getText().toString());
                MainActivity.searchHappenings(activity, MainActivity.getSearchEditText(activity).getText().toString());
            } else {
                MainActivity.showSearchResults(activity);
            }
        }
    }
}
