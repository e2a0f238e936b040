/*
 * Turns a search response's "hits" array into HappeningItem objects and installs them in a new
 * HappeningAdapter on the second search list. It then toggles the no-results text, which appears
 * only when both this list and the other search adapter are empty. The progress bar is hidden on
 * every call, even for null JSON or a missing "hits" key.
 */
package app.callbacks2;

import android.view.View;

import app.ui.adapters.HappeningAdapter;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.HappeningItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HappeningSearchHandler implements c.c.a.a.a.a_2 {

    public final MainActivity activity;

    public HappeningSearchHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.a.a.f_2 call, c.c.a.a.h_2 response, JSONObject json) {
        List<HappeningItem> itemList = new ArrayList<>();
        if (json != null) {
            if (json.has("hits")) {
                try {
                    // If a JSONException occurs partway through, the items gathered so far are
                    // kept, and the adapter is still built from them.
                    JSONArray jsonData = json.getJSONArray("hits");
                    if (jsonData != null) {
                        for (int i = 0; i < jsonData.length(); i++) {
                            // Each element is cast to JSONObject and turned back into a string so
                            // Gson can map it onto HappeningItem.
                            JSONObject jsonObject = (JSONObject) jsonData.get(i);
                            String jsonString = jsonObject.toString();
                            Gson gson = new Gson();
                            HappeningItem happeningItem = gson.fromJson(jsonString, HappeningItem.class);
                            itemList.add(happeningItem);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (itemList.size() != 0) {
                    // A blank item goes at index 0 only when real hits exist: 3 hits give 4
                    // entries, while 0 hits stay at 0. The empty check below relies on this.
                    itemList.add(0, new HappeningItem());  // Add Header emptyEvent to the top of the list
                }
                MainActivity.setHappeningAdapter(activity, new HappeningAdapter(activity, itemList));

                MainActivity.getSearchList2(activity).setAdapter(MainActivity.getHappeningAdapter(activity));
                if (itemList.size() == 0 && MainActivity.getSearchAdapter(activity).count == 0) {
                    // For example, a last query of shoe gives the text No results found for
                    // "shoe".
                    String message = "No results found for \"" +  MainActivity.getLastSearchQuery(activity) + "\"";
                    MainActivity.getNoResultText(activity).setText(message);
                    MainActivity.getNoResultText(activity).setVisibility(View.VISIBLE);
                } else {
                    MainActivity.getNoResultText(activity).setText("");
                    MainActivity.getNoResultText(activity).setVisibility(View.GONE);
                }
            }
        }
        // This sits outside both ifs, so the spinner stops even when json is null or has no
        // "hits".
        MainActivity.getSearchProgressBar(activity).setVisibility(View.GONE);
    }
}
