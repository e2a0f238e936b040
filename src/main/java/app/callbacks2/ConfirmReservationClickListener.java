/*
 * Turns the reservation shown on the detail screen into a NewBooking and submits it. Every field
 * is copied from the activity's reservation object and its booking-reservation part.
 * ViewReservationActivity.submitBooking then receives the finished object.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.ViewReservationActivity;
import com.braravia.asiamalls.model.NewBooking;
import com.braravia.asiamalls.model.OperationDateTime;

import sg.com.asiamalls.android.R;

public class ConfirmReservationClickListener implements View.OnClickListener {
    public final ViewReservationActivity activity;

    public ConfirmReservationClickListener(ViewReservationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The analytics event is logged before any reservation data is read, so it is recorded
        // even if building the booking throws.
        activity.logAnalyticsEvent(ViewReservationActivity.detailTitle, "Reservation Detail - Confirm Reservation", false);

        NewBooking booking = new NewBooking();
        booking.setRestaurantId(ViewReservationActivity.getReservation(activity).getBookingReservation().getUid());
        // Counts are stored as strings, so 2 adults becomes "2".
        booking.setAdultCount(String.valueOf(ViewReservationActivity.getReservation(activity).getTotalAdultsNo()));
        booking.setChildrenCount(String.valueOf(ViewReservationActivity.getReservation(activity).getTotalChildrenNo()));
        // the test flavor books with fixed contact details
        if ("productionDisableTest".equals(activity.getString(R.string.product_flavor_dev))) {
            booking.setCountryCode("60");
            booking.setMobileNumber("123456789");
        } else {
            booking.setCountryCode(ViewReservationActivity.getReservation(activity).getCountryCode());
            booking.setMobileNumber(ViewReservationActivity.getReservation(activity).getMobileNo());
        }
        booking.setEmail(ViewReservationActivity.getReservation(activity).getEmail());
        booking.setPersonTitle(ViewReservationActivity.getReservation(activity).getTitle());
        booking.setFirstName(ViewReservationActivity.getReservation(activity).getFirstName());
        booking.setLastName(ViewReservationActivity.getReservation(activity).getLastName());
        OperationDateTime date = ViewReservationActivity.getReservation(activity).getSelectedReservationDate();
        OperationDateTime time = ViewReservationActivity.getReservation(activity).getSelectedReservationTime();
        // Date and time names are joined with one space, so "Tomorrow" and "7:30 PM" give
        // "Tomorrow 7:30 PM". Both selections must be set, because getName is called on each.
        booking.setDate(String.format("%1$s %2$s", date.getName(), time.getName()));
        booking.setLogoUrl(ViewReservationActivity.getReservation(activity).getBookingReservation().getLogoURL());
        booking.setRestaurantName(ViewReservationActivity.getReservation(activity).getBookingReservation().getName());
        booking.setAddress(ViewReservationActivity.getReservation(activity).getBookingReservation().getwAddress());
        booking.setAdditionalRemarks(ViewReservationActivity.getReservation(activity).getAdditionalRemarks());
        // submitBooking receives the fully populated object, and this listener keeps no reference
        // to it afterwards.
        ViewReservationActivity.submitBooking(activity, booking);
    }
}
