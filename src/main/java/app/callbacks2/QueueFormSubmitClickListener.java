/*
 * Submit handler for the queue form. Once validateContact accepts the queue, it reads the form
 * fields and builds a NewBooking with party sizes, answers, contact and restaurant details. It
 * then logs an analytics event and hands the booking to submitBooking. All form access goes
 * through QueueFormActivity's static getters.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.QueueFormActivity;
import com.braravia.asiamalls.model.NewBooking;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class QueueFormSubmitClickListener implements View.OnClickListener {
    public final QueueFormActivity activity;

    public QueueFormSubmitClickListener(QueueFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (QueueFormActivity.validateContact(activity, QueueFormActivity.getQueue(activity))) {
            String answer = QueueFormActivity.getSelectedAnswers(activity);
            // A blank field counts as 0. Otherwise Integer.valueOf parses the text, so "3" gives
            // 3, and a non-numeric value throws NumberFormatException.
            int adults = AppUtils.isBlank(QueueFormActivity.getAdultsInput(activity).getText().toString()) ? 0 : Integer.valueOf(QueueFormActivity.getAdultsInput(activity).getText().toString()).intValue();
            int children = AppUtils.isBlank(QueueFormActivity.getChildrenInput(activity).getText().toString()) ? 0 : Integer.valueOf(QueueFormActivity.getChildrenInput(activity).getText().toString()).intValue();
            NewBooking booking = new NewBooking();
            booking.setRestaurantId(QueueFormActivity.getReservation(activity).getBookingReservation().getUid());
            // Counts are stored as strings, so 0 becomes "0".
            booking.setAdultCount(String.valueOf(adults));
            booking.setChildrenCount(String.valueOf(children));
            booking.setAnswers(answer);
            // When the string resource product_flavor_dev reads productionDisableTest, fixed
            // country code and mobile values replace the user's input; otherwise both fields are
            // trimmed.
            if ("productionDisableTest".equals(activity.getString(R.string.product_flavor_dev))) {
                booking.setCountryCode("60");
                booking.setMobileNumber("123456789");
            } else {
                booking.setCountryCode(QueueFormActivity.getCountryCodeInput(activity).getText().toString().trim());
                booking.setMobileNumber(QueueFormActivity.getMobileInput(activity).getText().toString().trim());
            }
            booking.setFirstName(QueueFormActivity.getFirstNameInput(activity).getText().toString().trim());
            booking.setLastName(QueueFormActivity.getLastNameInput(activity).getText().toString().trim());
            booking.setPersonTitle(QueueFormActivity.getTitleInput(activity).getText().toString().trim());
            booking.setLogoUrl(QueueFormActivity.getReservation(activity).getBookingReservation().getLogoURL());
            booking.setRestaurantName(QueueFormActivity.getReservation(activity).getBookingReservation().getName());
            booking.setAddress(QueueFormActivity.getReservation(activity).getBookingReservation().getwAddress());
            // The event is logged before submitBooking is called, so it is recorded whatever the
            // outcome of the submission.
            activity.logAnalyticsEvent("Reservation Form", "Reservation Form - Make Queue", false);
            QueueFormActivity.submitBooking(activity, booking);
        }
    }
}
