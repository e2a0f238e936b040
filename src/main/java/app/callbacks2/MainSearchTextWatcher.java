/*
 * Drives live search on the main screen. Each change to a non-blank query stores the query, hides
 * the no-result text, shows the results panel, filters the search adapter and searches happenings.
 * A blank query switches to showSearchResults instead.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

import app.util.AppUtils;

public class MainSearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public MainSearchTextWatcher(MainActivity a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check reads the edit text itself, trimmed, so whitespace-only input takes the else
        // branch.
        if (!AppUtils.isBlank(MainActivity.getSearchEditText(activity).getText().toString().trim())) {
            // The untrimmed query is stored, then the result lists are shown before both searches
            // run.
            MainActivity.setLastSearchQuery(activity, s.toString());
            // Hidden before each new search so a no-result message from the previous query does
            // not linger.
            MainActivity.getNoResultText(activity).setVisibility(View.GONE);

            MainActivity.showSearchListPanel(activity);
            MainActivity.getSearchAdapter(activity).getFilter().filter(s.toString());
            // A second search over happenings runs with the same untrimmed text after the adapter
            // filter starts.
            MainActivity.searchHappenings(activity, s.toString());
        } else {
            // Reached when the field is empty or only whitespace.
            MainActivity.showSearchResults(activity);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
