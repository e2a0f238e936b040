/*
 * Handles Volley errors for the reservations screen: an error whose text contains TimeoutError
 * sends the mall request again through ReservationsFragment.requestMalls, while any other error
 * only closes the MainActivity progress dialog.
 */
package app.screens;

import com.braravia.asiamalls.activity.MainActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class VolleyErrorListener implements Response.ErrorListener {
    public final ReservationsFragment owner;

    public VolleyErrorListener(ReservationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.toString().contains("TimeoutError")) {
            ReservationsFragment.requestMalls(owner);
        } else {
            ((MainActivity) ReservationsFragment.getContext(owner)).dismissProgressDialog();
        }
    }
}
