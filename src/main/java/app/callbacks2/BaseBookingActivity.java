/*
 * Base for booking screens that switches between loading, data and error panels and fetches a
 * BookingCreated. loadBookingCreated sends a BookingCreatedRequest with a BookingCreatedCallback.
 * A non-null result goes to getSpiceManager().a under the key and then to the subclass's
 * onBookingCreated. A failure becomes a ServerError whose message fills the error panel. bindViews
 * must run before showData or showError. swipeRefresh is not assigned here, so a subclass must set
 * it before any callback arrives.
 */
package app.callbacks2;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.request.BookingCreatedRequest;
import app.tracking.SdkUtil;

import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;

import com.braravia.asiamalls.model.BookingCreated;
import com.braravia.asiamalls.model.ServerError;

import sg.com.asiamalls.android.R;

public abstract class BaseBookingActivity extends BaseActivity {
    public RelativeLayout panelError;
    public LinearLayout panelLoading, panelData;
    public TextView errorText;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Looks the panels up in the current content view, so it must be called after setContentView,
     * or the fields stay null.
     */
    public void bindViews() {
        errorText = (TextView)findViewById(R.id.txt_error);
        panelError = (RelativeLayout)findViewById(R.id.panel_error);
        panelLoading = (LinearLayout)findViewById(R.id.panel_loading);
        panelData = (LinearLayout)findViewById(R.id.panel_data);
    }

    public abstract void onBookingCreated(BookingCreated bookingCreated);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void loadBookingCreated() {
        BookingCreatedRequest request = new BookingCreatedRequest(this);
        request.i = SdkUtil.createRetryPolicy();
        // One string serves as the request key and is also carried into the callback, which uses
        // it for getSpiceManager().a and for the second lookup.
        String bookingId = "BookingCreatedRequest";
        getSpiceManager().a(request, bookingId, -1L, new BookingCreatedCallback(bookingId, false));
    }

    private class BookingCreatedCallback implements c_2 {
        public String bookingId;
        /**
         * False on the first callback and true on the one built for the second lookup. A second
         * null result therefore falls through instead of asking again.
         */
        public boolean retried;

        public BookingCreatedCallback(String bookingId, boolean retried) {
            this.bookingId = bookingId;
            this.retried = retried;
        }

        @Override
        public void a(Object o) {
            BookingCreated bookingCreated = (BookingCreated) o;
            if(bookingCreated != null) {
                getSpiceManager().a(bookingId, bookingCreated);
                onBookingCreated(bookingCreated);
            } else if(!retried) {
                // second lookup by class and key, done at most once
                getSpiceManager().a(BookingCreated.class, bookingId, 0L, new BookingCreatedCallback(bookingId, true));
                // Returning here leaves the refresh indicator running until the second callback
                // clears it.
                return;
            }

            swipeRefresh.setRefreshing(false);
        }

        @Override
        public void a(d_2 exception) {
            // The refresh indicator is cleared on this error path as well as on the success path.
            ServerError serverError = SdkUtil.buildServerError(BaseBookingActivity.this, exception);
            showError(serverError.getErrorMsg());
            swipeRefresh.setRefreshing(false);
        }
    }

    public void showData() {
        panelLoading.setVisibility(View.GONE);
        panelData.setVisibility(View.VISIBLE);
        panelError.setVisibility(View.GONE);
    }

    public void showError(String msg) {
        panelLoading.setVisibility(View.GONE);
        panelData.setVisibility(View.GONE);
        panelError.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(msg);
    }
}
