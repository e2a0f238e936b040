/*
 * Drives a reservation form in two modes chosen by the "new_reservation" intent extra: booking a
 * restaurant passed as JSON, or editing an existing booking passed as JSON. onCreate binds the
 * views, prefills fields from the stored profile (new) or from the booking item (edit), and
 * attaches touch listeners and text watchers that receive this activity. validateForm copies the
 * fields into the one shared Reservation through saveFormToReservation and turns the submit button
 * on or off. In new mode, dates and then times are fetched with DayTimeInfoRequest, shown as chips
 * by populateOptions, and submission continues to ViewReservationActivity, whose OK result is
 * passed back. In edit mode, saveReservation sends an EditReservationRequest and closes with OK
 * when it succeeds.
 */
package com.braravia.asiamalls.activity;

import a.b.k.a.D;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.tracking.SdkUtil;
import app.callbacks2.ChildrenNoTextWatcher;
import app.callbacks2.RemarksTextWatcher;
import app.callbacks2.TitleTextWatcher;
import app.callbacks2.FirstNameTextWatcher;
import app.callbacks2.LastNameTextWatcher;
import app.callbacks2.NewReservationClickListener;
import app.callbacks2.NewReservationTouchListener;
import app.callbacks2.NewReservationSubmitListener;
import app.callbacks2.NewReservationCloseTouchListener;
import app.callbacks2.ReservationTouchListener;
import app.callbacks2.ReservationDateTouchListener;
import app.callbacks2.BaseActivity;
import app.callbacks2.MobileNoTextWatcher;
import app.callbacks2.EmailTextWatcher;
import app.callbacks2.AdultsNoTextWatcher;
import app.api.request.EditReservationRequest;
import app.api.request.DayTimeInfoRequest;
import app.util.AppUtils;
import app.dialog2.ExpandableTextDialog;
import c.s.a.a.e.b.c_2;
import c.w.a.J;
import app.ui.adapters.ChipAdapter;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.BookingItem;
import com.braravia.asiamalls.model.BookingReservation;
import com.braravia.asiamalls.model.DayTimeInfo;
import com.braravia.asiamalls.model.LoadDateTimeParam;
import com.braravia.asiamalls.model.OperationDateTime;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Reservation;
import com.braravia.asiamalls.model.ServerError;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.TwoWayView;

import sg.com.asiamalls.android.R;

/**
 * class NewReservationActivity is to be used for creating a new reservation and edit reservation.
 */
public class NewReservationActivity extends BaseActivity {

    public TextView txtAvailableDates;
    public TextView txtAvailableTimes;
    public SpinKitView timeSpinKit;
    public SpinKitView dateSpinKit;
    public TextView noDateText;
    public TextView noTimeText;
    public EditText editTitle;
    public EditText editFirstName;
    public EditText editLastName;
    public EditText editCountryCode;
    public EditText editMobileNo;
    public EditText editEmail;
    public EditText editNoOfAdults;
    public EditText editNoOfChildren;
    public EditText editAdditionalRemarks;
    public Button btnMakeReservation;
    /**
     * Set only in edit mode, from the "reservation" extra, and null in new mode; the edit prefill
     * and saveReservation read it.
     */
    public BookingItem bookingItem;
    /**
     * Read once in onCreate. It picks which views are set up, which validation rules apply and
     * what proceedWithReservation does, and it is also forwarded to ViewReservationActivity.
     */
    public boolean newReservation;
    /**
     * Created in onCreate before either branch, so it is never null afterwards. Every
     * saveFormToReservation call overwrites its form values.
     */
    public Reservation reservation;

    public TwoWayView listViewAvailableDates;
    public TwoWayView listViewAvailableTimes;
    /**
     * A null "times" list on either adapter means no options are loaded. showDateList(false) and
     * showTimeList(false) reset it to null, and saveFormToReservation reads a selection only while
     * it is non-null. Neither adapter is created in edit mode.
     */
    public ChipAdapter dateAdapter;
    public ChipAdapter timeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_reservation_activity);

        // getIntent().getExtras() must be non-null here, because both branches dereference it.
        reservation = new Reservation();

        // Gson returns null for a missing "restaurant" extra. The new-mode setup reads the name,
        // hours, logo and uid from this object, so the extra is required there.
        BookingReservation restaurant = new Gson().fromJson(getIntent().getExtras().getString("restaurant"),
                BookingReservation.class);
        reservation.setBookingReservation(restaurant);

        // getBoolean defaults to false when the key is absent, so a launch without this flag opens
        // edit mode.
        newReservation = getIntent().getExtras().getBoolean("new_reservation");
        setupToolbar(getString(newReservation ? R.string.page_title_new_reservation : R.string.page_title_edit_reservation));
        if(!newReservation){
            // Every prefilled field in the edit branch is read from this object, so edit mode
            // requires the "reservation" extra.
            bookingItem = new Gson().fromJson(getIntent().getExtras().getString("reservation"),
                    BookingItem.class);
        }
        setBackNavigationEnabled(true);

        if (newReservation) {
            setAnalyticsScreen(getString(R.string.page_new_reservation));
            // And  populate the profile info
            Profile profile = AppUtils.getProfile(this);

            // New mode binds every date/time view, including both spinners and both empty-state
            // texts, because loadDateTimes, the spinner setters and populateOptions all
            // dereference them.
            dateSpinKit = (SpinKitView) findViewById(R.id.reservation_date_spin_kit);
            timeSpinKit = (SpinKitView) findViewById(R.id.reservation_time_spin_kit);
            txtAvailableDates = (TextView) findViewById(R.id.txt_available_dates);
            txtAvailableTimes = (TextView) findViewById(R.id.txt_available_times);
            listViewAvailableDates = (TwoWayView) findViewById(R.id.list_view_available_dates);
            listViewAvailableTimes = (TwoWayView) findViewById(R.id.list_view_available_times);
            noDateText = (TextView) findViewById(R.id.no_date_text);
            noTimeText = (TextView) findViewById(R.id.no_time_text);
            ImageView imgRestaurant = (ImageView) findViewById(R.id.img_restaurant);
            TextView txtRestaurantName = (TextView) findViewById(R.id.txt_restaurant_name);
            TextView txtRestaurantDesc = (TextView) findViewById(R.id.txt_restaurant_desc);
            btnMakeReservation = (Button) findViewById(R.id.btn_make_reservation);

            // The button starts disabled until validateForm accepts the form. This call must come
            // after btnMakeReservation is bound, since setSubmitEnabled dereferences it.
            setSubmitEnabled(false);

            if (reservation != null) {
                txtRestaurantName.setText(reservation.getBookingReservation().getName());
                // The hours value is rendered as HTML markup rather than plain text.
                txtRestaurantDesc.setText(Html.fromHtml(reservation.getBookingReservation().getHours()));
                Log.d("##reservation", "Handle html text correctly");

                J imageRequest = c.w.a.D.a(this).a(reservation.getBookingReservation().getLogoURL());
                imageRequest.a(R.mipmap.img_placeholder_small); // Placeholder Image
                imageRequest.e = true;
                imageRequest.a();
                imageRequest.a(imgRestaurant, null); // Loading image from URL
                // The same button gets NewReservationSubmitListener in new mode and
                // NewReservationClickListener in edit mode.
                btnMakeReservation.setOnClickListener(new NewReservationSubmitListener(this));
            }

            /*****
             * To setup Date and Time List view
             */
            dateAdapter = new ChipAdapter(this, null, DayTimeInfoRequest.ReservationPeriod.DAY);
            listViewAvailableDates.setAdapter(dateAdapter);
            // Both lists start hidden. showDateList and showTimeList also set their adapter's
            // times to null, so they must run only after the adapters are assigned.
            showDateList(false);
            timeAdapter = new ChipAdapter(this, null, DayTimeInfoRequest.ReservationPeriod.TIME);
            listViewAvailableTimes.setAdapter(timeAdapter);
            showTimeList(false);


            /*****
             * To setup Info List
             */
            editTitle = (EditText) findViewById(R.id.edit_text_title);
            // Names, mobile number and email come from the stored profile. Title, adult and child
            // counts and remarks start empty, so validation fails until the user fills those and
            // picks a date and a time.
            editFirstName = (EditText) findViewById(R.id.edit_text_first_name);
            editFirstName.setText(profile.getFirstName());
            editLastName = (EditText) findViewById(R.id.edit_text_last_name);
            editLastName.setText(profile.getLastName());
            editCountryCode = (EditText) findViewById(R.id.edit_text_country_code);
            editMobileNo = (EditText) findViewById(R.id.edit_text_mobile_no);
            editMobileNo.setText(profile.getMobileNo());
            editEmail = (EditText) findViewById(R.id.edit_text_email);
            editEmail.setText(profile.getEmail());
            editNoOfAdults = (EditText) findViewById(R.id.edit_text_no_of_adults);
            editNoOfChildren = (EditText) findViewById(R.id.edit_text_no_of_children);
            editAdditionalRemarks = (EditText) findViewById(R.id.edit_text_additional_remarks);

            // Each of the three fields gets its own touch listener class; the listeners receive
            // this activity.
            editNoOfAdults.setOnTouchListener(new NewReservationCloseTouchListener(this));
            editNoOfChildren.setOnTouchListener(new ReservationTouchListener(this));
            editTitle.setOnTouchListener(new ReservationDateTouchListener(this));
            // The watchers are added after the setText prefill above, so those programmatic
            // changes do not fire them.
            addTextWatchers();
        }
        else{
            // Edit mode hides the date/time sections and never binds timeSpinKit, the empty-state
            // texts or the adapters. loadDateTimes, showDateList, showTimeList and populateOptions
            // therefore cannot be used in this mode.
            setAnalyticsScreen(getString(R.string.page_edit_reservation));
            txtAvailableDates = (TextView) findViewById(R.id.txt_available_dates);
            txtAvailableTimes = (TextView) findViewById(R.id.txt_available_times);
            listViewAvailableDates = (TwoWayView) findViewById(R.id.list_view_available_dates);
            listViewAvailableTimes = (TwoWayView) findViewById(R.id.list_view_available_times);
            txtAvailableDates.setVisibility(View.GONE);
            txtAvailableTimes.setVisibility(View.GONE);
            listViewAvailableDates.setVisibility(View.GONE);
            listViewAvailableTimes.setVisibility(View.GONE);
            dateSpinKit = (SpinKitView) findViewById(R.id.reservation_date_spin_kit);
            ImageView imgRestaurant = (ImageView) findViewById(R.id.img_restaurant);
            TextView txtRestaurantName = (TextView) findViewById(R.id.txt_restaurant_name);
            TextView txtRestaurantDesc = (TextView) findViewById(R.id.txt_restaurant_desc);
            btnMakeReservation = (Button) findViewById(R.id.btn_make_reservation);
            if (reservation != null) {
                // The edit header shows the booking's restaurant name and its booking date instead
                // of opening hours.
                txtRestaurantName.setText(bookingItem.getRestaurantName());
                txtRestaurantDesc.setText(Html.fromHtml(bookingItem.getBookingDate()));
                J imageRequest = c.w.a.D.a(this).a(bookingItem.getRestaurantImageURL());
                imageRequest.a(R.mipmap.img_placeholder_small); // Placeholder Image
                imageRequest.e = true;
                imageRequest.a();
                imageRequest.a(imgRestaurant, null); // Loading image from URL
                btnMakeReservation.setOnClickListener(new NewReservationClickListener(this));
            }
            /*****
             * To setup Info List
             */
            editTitle = (EditText) findViewById(R.id.edit_text_title);
           editTitle.setText(bookingItem.getTitle());
            editFirstName = (EditText) findViewById(R.id.edit_text_first_name);
            editFirstName.setText(bookingItem.getFirstName());
            editLastName = (EditText) findViewById(R.id.edit_text_last_name);
            editLastName.setText(bookingItem.getLastName());
            editCountryCode = (EditText) findViewById(R.id.edit_text_country_code);
            editMobileNo = (EditText) findViewById(R.id.edit_text_mobile_no);
            // If the stored number starts with either listed three-character prefix, the first
            // three characters are dropped; for example "+6591234567" becomes "91234567". Any
            // other number leaves the field empty, so validation fails until the user types one.
            // The country code field is not prefilled here.
            String mobileNo = "";
            if (bookingItem.getMobileNumber().startsWith("+65") ||
                    bookingItem.getMobileNumber().startsWith("+60")) {
                mobileNo = bookingItem.getMobileNumber().substring(3, bookingItem.getMobileNumber().length());
            }
            editMobileNo.setText(mobileNo);
            editEmail = (EditText) findViewById(R.id.edit_text_email);
            editEmail.setText(bookingItem.getEmail());
            editNoOfAdults = (EditText) findViewById(R.id.edit_text_no_of_adults);
            // The counts are prefilled, then hidden and disabled below. validateForm still
            // requires adults > 0, so an edited booking can only pass validation if its stored
            // adult count is positive.
            editNoOfAdults.setText(String.valueOf(bookingItem.getNumberAdults()));
            editNoOfChildren = (EditText) findViewById(R.id.edit_text_no_of_children);
            editNoOfChildren.setText(String.valueOf(bookingItem.getNumberChildren()));
            editAdditionalRemarks = (EditText) findViewById(R.id.edit_text_additional_remarks);
            editAdditionalRemarks.setText(bookingItem.getNotes());
            TextView additionalTitleText = (TextView) findViewById(R.id.additional_title_txt);
            editNoOfAdults.setVisibility(View.GONE);
            editNoOfChildren.setVisibility(View.GONE);
            editNoOfAdults.setEnabled(false);
            editNoOfChildren.setEnabled(false);

            // In edit mode only the title field gets a touch listener.
            editTitle.setOnTouchListener(new NewReservationTouchListener(this));
            // As in new mode, the watchers are attached after the prefill, so the setText calls
            // above do not trigger them.
            addTextWatchers();

        }

    }

    /**
     * This method is add TextWatchers to form fields
     */
    public final void addTextWatchers() {
        // All eight form fields must be bound before this runs; both onCreate branches bind them
        // first. Each watcher receives this activity.
        editTitle.addTextChangedListener(new TitleTextWatcher(this));
        editFirstName.addTextChangedListener(new FirstNameTextWatcher(this));
        editLastName.addTextChangedListener(new LastNameTextWatcher(this));
        editMobileNo.addTextChangedListener(new MobileNoTextWatcher(this));
        editEmail.addTextChangedListener(new EmailTextWatcher(this));
        editNoOfAdults.addTextChangedListener(new AdultsNoTextWatcher(this));
        editNoOfChildren.addTextChangedListener(new ChildrenNoTextWatcher(this));
        editAdditionalRemarks.addTextChangedListener(new RemarksTextWatcher(this));
    }

    /**
     * This method gets form data and saves it to the current {@link Reservation} object
     */
    public final void saveFormToReservation(){
        // Every text value is trimmed before it is stored, so whitespace-only input counts as
        // empty in validateForm.
        reservation.setTitle(editTitle.getText().toString().trim());
        reservation.setFirstName(editFirstName.getText().toString().trim());
        reservation.setLastName(editLastName.getText().toString().trim());
        reservation.setCountryCode(editCountryCode.getText().toString().trim());
        reservation.setMobileNo(editMobileNo.getText().toString().trim());
        reservation.setEmail(editEmail.getText().toString().trim());
        reservation.setTotalAdultsNo(AppUtils.toInt(editNoOfAdults.getText().toString().trim()));
        reservation.setTotalChildrenNo(AppUtils.toInt(editNoOfChildren.getText().toString().trim()));
        reservation.setAdditionalRemarks(editAdditionalRemarks.getText().toString().trim());
        // A selection is copied only when the adapter exists and holds data. After a list is
        // hidden, the earlier selection stays on the reservation; clearSelectedTime removes it
        // explicitly. In edit mode both selections stay as they were.
        if(dateAdapter != null){
            if(dateAdapter.times != null){
                reservation.setSelectedReservationDate(dateAdapter.getFirstSelected());
            }
        }

        if(timeAdapter != null){
            if(timeAdapter.times != null){
                reservation.setSelectedReservationTime(timeAdapter.getFirstSelected());
            }
        }

        reservation.setAdditionalRemarks(editAdditionalRemarks.getText().toString().trim());
    }

    /**
     * This method builds a validation message from the form fields
     * @return the validation message
     */
    public final String buildValidationMessage(){
        // An empty result means both formats are valid. If both are invalid, the result is the
        // email message, a newline, then the phone message. If only the email is invalid, the text
        // ends with the newline but is still non-empty.
        String msg = "";
        if (!AppUtils.isValidEmail((CharSequence) editEmail.getText().toString())) {
            msg = msg.concat(getString(R.string.email_format_invalid));
            msg = msg.concat("\n");
        }
        if (!AppUtils.isValidPhoneNo(editMobileNo.getText().toString())) {
            msg = msg.concat(getString(R.string.phone_format_invalid));
        }
        return msg;
    }

    /**
     * This method checks whether form is valid by checking if mandatory fields are null or empty.
     * It will enable submit button accordingly
     * @return <code>true</code> if form is valid. Otherwise <code>false</code>
     */
    public boolean validateForm() {
        // Calling this also refreshes the reservation from the form. It checks presence only, not
        // formats; email and phone formats are checked at submit through buildValidationMessage.
        // For example, with all text filled, adults "2" and a date picked but no time, new mode
        // returns false and greys the button, while edit mode skips the date/time checks.
        saveFormToReservation();
        if(newReservation){
            if (!AppUtils.isEmpty(reservation.getTitle()) && !AppUtils.isEmpty(reservation.getFirstName())
                    && !AppUtils.isEmpty(reservation.getLastName()) && !AppUtils.isEmpty(reservation.getMobileNo())
                    && !AppUtils.isEmpty(reservation.getEmail()) && reservation.getTotalAdultsNo() > 0
                    && reservation.getSelectedReservationDate() != null && reservation.getSelectedReservationTime() != null) {
                setSubmitEnabled(true);
                return true;
            }else{
                setSubmitEnabled(false);
                return false;
            }
        }
        else{
            if (!AppUtils.isEmpty(reservation.getTitle()) && !AppUtils.isEmpty(reservation.getFirstName())
                    && !AppUtils.isEmpty(reservation.getLastName()) && !AppUtils.isEmpty(reservation.getMobileNo())
                    && !AppUtils.isEmpty(reservation.getEmail()) && reservation.getTotalAdultsNo() > 0) {
                setSubmitEnabled(true);
                return true;
            }else{
                setSubmitEnabled(false);
                return false;
            }
        }
    }

    /**
     * Enable or disable submit button according to whether form is valid
     * @param enable <code>true</code> to enable submit button. Otherwise <code>false</code>
     */
    public final void setSubmitEnabled(boolean enable){
        // The enabled state and the background drawable change together, so the button's look
        // always matches whether it can be clicked.
        btnMakeReservation.setEnabled(enable);
        if(enable){
            btnMakeReservation.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gold_button));
        }else{
            btnMakeReservation.setBackground(getResources().getDrawable(R.drawable.rounded_corner_greyout_button));
        }
    }

    /**
     * Clear the current selected time field on the current {@link Reservation} object
     */
    public void clearSelectedTime(){
        // This clears the time explicitly because saveFormToReservation keeps a stale selection
        // once the time adapter's data is nulled. In new mode the following validation then
        // disables submit.
        reservation.setSelectedReservationTime(null);
        validateForm();
    }

    /**
     * Open {@link ViewReservationActivity} to proceed with reservation
     * @param reservation the current {@link Reservation} object to pass to {@link ViewReservationActivity}
     * @param editMode whether {@link ViewReservationActivity} is opened in edit mode
     *
     */
    public void openViewReservation(Reservation reservation, boolean editMode){
        // The reservation goes across as Gson JSON together with the edit-mode flag and this
        // activity's mode. Request code 107 is the value onActivityResult checks.
        Intent callIntent = new Intent(this, ViewReservationActivity.class);
        final Reservation reservationRev = reservation;
        callIntent.putExtra("reservation", new Gson().toJson(reservationRev));
        callIntent.putExtra("edit_mode", editMode);
        callIntent.putExtra("new_reservation", newReservation);
        startActivityForResult(callIntent, 107);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from that request is passed on, with its data, to this activity's
        // caller before closing. Any other result leaves this form open with its state.
        if (requestCode == 107) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * Load the available reservation dates or times
     * @param reservationPeriod type of list {@link DayTimeInfoRequest.ReservationPeriod} to be loaded
     * @param key value passed on to {@link LoadDateTimeParam}
     */
    public void loadDateTimes(DayTimeInfoRequest.ReservationPeriod reservationPeriod, String key) {
        // Empty counts become 0. Non-empty text is parsed with Integer.valueOf, which throws
        // NumberFormatException unless the text is a valid integer.
        int adultsNo = AppUtils.isEmpty(editNoOfAdults.getText().toString().trim()) ? 0 : Integer.valueOf(editNoOfAdults.getText().toString());
        int childrenNo = AppUtils.isEmpty(editNoOfChildren.getText().toString().trim()) ? 0 : Integer.valueOf(editNoOfChildren.getText().toString());
        String uid = reservation.getBookingReservation().getUid();
        LoadDateTimeParam loadDateTimeParam = new LoadDateTimeParam(adultsNo, childrenNo, uid, key);
        // A date load hides both lists, which clears both adapters, and shows the date spinner. A
        // time load resets only the time list, so the loaded dates and the chosen date stay.
        if(reservationPeriod == DayTimeInfoRequest.ReservationPeriod.DAY){
            setDateSpinnerVisible(true);
            showDateList(false);
            showTimeList(false);
        }else{
            setTimeSpinnerVisible(true, 0);
            showTimeList(false);
        }

        DayTimeInfoRequest dayTimeInfoRequest = new DayTimeInfoRequest(this, reservationPeriod,
                loadDateTimeParam);
        dayTimeInfoRequest.i = SdkUtil.createRetryPolicy();
        // The request's h() value is also given to the callback. The callback passes it back to
        // getSpiceManager() when it stores a result or asks again.
        getSpiceManager().a(dayTimeInfoRequest, dayTimeInfoRequest.h(),
                -1L, new LoadDateTimeCallback(dayTimeInfoRequest.h(), false, reservationPeriod));
    }

    /**
     * Show or hide the date spinner. Showing it hides the no date and no time texts
     * @param visible <code>true</code> to show the date spinner. Otherwise <code>false</code>
     */
    public final void setDateSpinnerVisible(boolean visible) {
        // Hiding the spinner leaves the empty-state texts untouched; populateOptions sets them
        // afterwards.
        dateSpinKit.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            noTimeText.setVisibility(View.GONE);
            noDateText.setVisibility(View.GONE);
        }
    }

    /**
     * Show or hide the time spinner. Showing it hides the no date and no time texts
     * @param visible <code>true</code> to show the time spinner. Otherwise <code>false</code>
     * @param delay not used
     */
    public final void setTimeSpinnerVisible(boolean visible, int delay) {
        timeSpinKit.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            noTimeText.setVisibility(View.GONE);
            noDateText.setVisibility(View.GONE);
        }
    }

    /**
     * @param visible Whether to show time list
     */
    public final void showTimeList(boolean visible) {
        txtAvailableTimes.setVisibility(visible ? View.VISIBLE : View.GONE);
        listViewAvailableTimes.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding also drops the adapter's data without notifyDataSetChanged, and
        // saveFormToReservation then stops reading the time selection. timeAdapter must exist,
        // which holds only in new mode.
        if (!visible) {
            timeAdapter.times = null;
        }
    }

    /**
     * @param visible Whether to show date list
     */
    public final void showDateList(boolean visible) {
        txtAvailableDates.setVisibility(visible ? View.VISIBLE : View.GONE);
        listViewAvailableDates.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Same rule as showTimeList: hiding nulls the date adapter's data, so dateAdapter must
        // exist.
        if (!visible) {
            dateAdapter.times = null;
        }
    }

    /**
     * Display the date or time list according to {@param options}
     * @param reservationPeriod type of list {@link DayTimeInfoRequest.ReservationPeriod} to be displayed
     * @param options available options to be displayed
     */
    public final void populateOptions(DayTimeInfoRequest.ReservationPeriod reservationPeriod, String[] options){
        // Each option string becomes an OperationDateTime with only its name set. A null or empty
        // array produces an empty list, which selects the empty-state branch below.
        List<OperationDateTime> dayTimeList = new ArrayList<>();
        if(options != null && options.length > 0){
            for(String option : options){
                OperationDateTime dateTime = new OperationDateTime();
                dateTime.setName(option);
                dayTimeList.add(dateTime);
            }
        }
        // A new date list hides and clears the times, since times are loaded again for a chosen
        // date. For example, three options give three date chips with noDateText hidden, while
        // zero options hide both lists and show noDateText.
        if(reservationPeriod == DayTimeInfoRequest.ReservationPeriod.DAY){
            if (dayTimeList.size() > 0) {
                dateAdapter.times = dayTimeList;
                dateAdapter.notifyDataSetChanged();
                listViewAvailableDates.setVisibility(View.VISIBLE);
                showDateList(true);
                showTimeList(false);
                noDateText.setVisibility(View.GONE);
            } else {
                showDateList(false);
                showTimeList(false);
                noDateText.setVisibility(View.VISIBLE);
            }
        }else{
            // When times arrive, the date list is shown again as well; showDateList(true) leaves
            // the date adapter's data alone, so the dates stay. With no times, only the time list
            // is hidden and noTimeText is shown.
            if (dayTimeList.size() > 0) {
                timeAdapter.times = dayTimeList;
                timeAdapter.notifyDataSetChanged();
                listViewAvailableTimes.setVisibility(View.VISIBLE);
                showDateList(true);
                showTimeList(true);
                noTimeText.setVisibility(View.GONE);
            } else {
                showTimeList(false);
                noTimeText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Callback for loading the available dates or times
     */
    private class LoadDateTimeCallback implements c_2 {

        /**
         * uid is the request key passed from loadDateTimes; retried allows at most one further
         * request; type decides which spinner and list are updated.
         */
        public String uid;
        public boolean retried;
        public DayTimeInfoRequest.ReservationPeriod type;

        public LoadDateTimeCallback(String uid, boolean retried, DayTimeInfoRequest.ReservationPeriod type) {
            this.uid = uid;
            this.retried = retried;
            this.type = type;
        }

        @Override
        public void a(Object o) {
            DayTimeInfo dayTimeInfo = (DayTimeInfo) o;
            ((DataController) getApplicationContext()).checkSessionAndLogout(NewReservationActivity.this, null, false);

            if (dayTimeInfo != null) {
                getSpiceManager().a(uid, dayTimeInfo);
                if(type == DayTimeInfoRequest.ReservationPeriod.DAY){
                    setDateSpinnerVisible(false);
                }else{
                    setTimeSpinnerVisible(false, 2);
                }
                populateOptions(type,type == DayTimeInfoRequest.ReservationPeriod.DAY ?
                        dayTimeInfo.getDayInfoList() : dayTimeInfo.getTimeInfoList());
            } else {
                if (!retried) {
                    getSpiceManager().a(DayTimeInfo.class, uid, 0L, new LoadDateTimeCallback(uid, true, type));
                }
            }
        }

        @Override
        public void a(c.s.a.a.c.a.d_2 e) {
            if(type == DayTimeInfoRequest.ReservationPeriod.DAY) {
                showDateList(true);
                setDateSpinnerVisible(false);
            }else{
                showTimeList(true);
                setTimeSpinnerVisible(false, 1);
            }
        }
    }

    /**
     * Callback method for saving reservations
     */
    private class SaveReservationCallback implements c_2 {

        /**
         * The context argument is ignored; the callback works through the enclosing activity.
         */
        public SaveReservationCallback(Context c) {
        }

        @Override
        public void a(Object o) {
            APIResponse apiResponse = (APIResponse) o;
            logAnalyticsEvent("Reservation Form", "Reservation Form - Save Changes", false);
            dismissProgressDialog();
            Intent data = new Intent();
            data.putExtra("edit reservation", true);
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public void a(c.s.a.a.c.a.d_2 e) {
            ServerError error = SdkUtil.buildServerError(NewReservationActivity.this, e);
            dismissProgressDialog();
            if (!AppUtils.isEmpty(error.getErrorMsg())) {
                ExpandableTextDialog expandableTextDialog = new ExpandableTextDialog(NewReservationActivity.this,
                        getResources().getString(R.string.title_server_error),error.getErrorMsg());
                expandableTextDialog.show();
            }
        }
    }

    /**
     * These static forwards take the activity explicitly and have the same preconditions as the
     * instance methods they call. They touch adapters and spinners, so they apply only in new
     * mode.
     */
    public static void showDateListFor(NewReservationActivity activity, boolean show) {
        activity.showDateList(show);
    }

    public static void showTimeListFor(NewReservationActivity activity, boolean show) {
        activity.showTimeList(show);
    }

    public static void setDateSpinnerVisibleFor(NewReservationActivity activity, boolean visible) {
        activity.setDateSpinnerVisible(visible);
    }

    public static void setTimeSpinnerVisibleFor(NewReservationActivity activity, boolean visible, int delay) {
        activity.setTimeSpinnerVisible(visible, delay);
    }

    public static void populateOptionsFor(NewReservationActivity activity, DayTimeInfoRequest.ReservationPeriod type, String[] values) {
        activity.populateOptions(type, values);
    }

    /**
     * Open {@link ViewReservationActivity} for a new reservation, or return the edited form to the caller
     * @param reservation the current {@link Reservation} object to pass to {@link ViewReservationActivity}
     */
    public static void proceedWithReservation(NewReservationActivity activity, Reservation reservation){
        // The form is saved first, then email and phone formats are checked. Any message is shown
        // as a toast and nothing else happens. In new mode, the reservation argument, not
        // necessarily activity.reservation, is sent on to ViewReservationActivity.
        activity.saveFormToReservation();
        String msg = activity.buildValidationMessage();
        if(!AppUtils.isEmpty(msg)){
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }else{
            if(activity.newReservation){
                activity.logAnalyticsEvent("Reservation Form", "Reservation Form - Make Reservation", false);
                activity.openViewReservation(reservation, false);
                return;
            }

            // The non-new path returns the restaurant name and mode flag to the caller with OK and
            // closes, without any network request; saveReservation is the path that sends the
            // edit.
            Intent data = new Intent();
            data.putExtra("restaurant_name", activity.reservation.getBookingReservation().getName());
            data.putExtra("new_reservation", activity.newReservation);
            activity.setResult(RESULT_OK, data);
            activity.finish();
        }
    }

    public static void saveReservation(NewReservationActivity activity){
        // Same format check as proceedWithReservation. The request combines the updated
        // reservation with the original bookingItem, so bookingItem must be set, which holds only
        // in edit mode. SaveReservationCallback dismisses the progress dialog on both of its
        // overloads, and it is created with activity.new because this method is static.
        activity.saveFormToReservation();
        String msg = activity.buildValidationMessage();
        if(!AppUtils.isEmpty(msg)){
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }else{
            activity.showProgressDialog("Loading...");
            EditReservationRequest editPurchaseRequest = new EditReservationRequest(activity, activity.reservation,  activity.bookingItem);
            editPurchaseRequest.i = SdkUtil.createRetryPolicy();
            ((DataController) activity.getApplicationContext()).ensureSpiceManager().a(editPurchaseRequest, null,
                    -1L, activity.new SaveReservationCallback(activity));
        }
    }

    /**
     * Open a dialog for the user to select number of adults
     */
    public static void showAdultsPicker(NewReservationActivity activity){
        D.a(activity, activity.getString(R.string.title_reservation_adults_no), "", activity.editNoOfAdults);
    }

    /**
     * Open a dialog for the user to select number of children
     */
    public static void showChildrenPicker(NewReservationActivity activity){
        D.a(activity, activity.getString(R.string.title_reservation_children_no), "", activity.editNoOfChildren);
    }

    public static EditText getEditNoOfAdults(NewReservationActivity activity){
        return activity.editNoOfAdults;
    }

    /**
     * Returns the same Reservation instance that saveFormToReservation updates, so callers see
     * later form changes.
     */
    public static Reservation getReservation(NewReservationActivity activity){
        return activity.reservation;
    }

    public static EditText getEditTitle(NewReservationActivity activity){
        return activity.editTitle;
    }
}
