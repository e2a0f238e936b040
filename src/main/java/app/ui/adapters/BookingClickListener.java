/*
 * Handles a tap on a booking row. It records the queue-details analytics screen, opens
 * WebViewActivity with the booking's URL under "url" and the restaurant name under "title", and
 * applies the enter/exit animations. The adapter's context starts the activity and is cast to
 * BaseActivity, so it must be an activity of that type.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.WebViewActivity;
import com.braravia.asiamalls.model.BookingItem;

import app.callbacks2.BaseActivity;

import sg.com.asiamalls.android.R;

import static app.ui.adapters.BookingAdapter.getContext;

public class BookingClickListener implements View.OnClickListener {
    public final BookingItem booking;
    public final BookingAdapter adapter;

    public BookingClickListener(BookingAdapter adapter, BookingItem booking) {
        this.adapter = adapter;
        this.booking = booking;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) getContext(adapter)).setAnalyticsScreen(getContext(adapter).getString(R.string.page_queue_details));
        Intent intent = new Intent(getContext(adapter), WebViewActivity.class);
        intent.putExtra("url", booking.getUrlLink());
        intent.putExtra("title", booking.getRestaurantName());
        // The transition override comes straight after startActivity so it applies to this launch.
        getContext(adapter).startActivity(intent);
        ((BaseActivity) getContext(adapter)).overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
