/*
 * Converts the reservable-malls JSON object into one MallReservable per key, paired with its
 * string value. The result replaces the fragment's list, and the displayed mall name is then
 * refreshed for the selected position.
 */
package app.screens;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.MallReservable;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReservableMallsResponseListener implements Response.Listener<JSONObject> {
    public final ReservationsFragment host;

    public ReservableMallsResponseListener(ReservationsFragment reservationsFragment) {
        host = reservationsFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        ((MainActivity) ReservationsFragment.getContext(host)).dismissProgressDialog();
        // A fresh list replaces the old one, so a reload never duplicates malls.
        ReservationsFragment.setMallList(host, new ArrayList<MallReservable>());
        JSONObject jo = null;
        try {
            // Builds a separate copy by reparsing the response text.
            jo = new JSONObject(response.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Iterator<String> i = jo.keys();

        while (i.hasNext()) {
            String key = i.next();
            String value;
            try {
                // A key whose value can't be read as a string is kept, with an empty value.
                value = jo.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
                value = "";
            }
            ReservationsFragment.getMallList(host).add(new MallReservable(key, value));
        }
        // Runs after every key is added, so the name lookup sees the complete list.
        ReservationsFragment.updateMallName(host, ReservationsFragment.getSelectedMallPosition(host));
    }
}
