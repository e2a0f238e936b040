/*
 * Shows a queue-booking form for one restaurant passed in as JSON, prefilled from the saved
 * profile, and submits it as an e-queue booking. onCreate binds the views and wires text watchers
 * that re-run isFormComplete after every edit. It then requests the restaurant's extra questions,
 * and QueueFormInfoCallback turns the result into hidden radio-button panels through
 * buildQuestionPanels. Changing the adult or child count runs hideUnmatchedQuestions, which shows
 * only the panels whose conditions the party size meets. Submitting checks email and mobile format
 * and packs the fields and the selected answer tags into a NewBooking; BookingCallback then opens
 * the returned URL in a web view and closes the form.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import a.b.k.a.D;
import app.tracking.SdkUtil;
import app.callbacks2.BaseActivity;
import app.api.request.CreateEQueueBookingRequest;
import app.api.request.EQueueFormRequest;
import app.util.AppUtils;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.BookingReservation;
import com.braravia.asiamalls.model.Condition;
import com.braravia.asiamalls.model.EQueueFormInfo;
import com.braravia.asiamalls.model.EQueueMainForm;
import com.braravia.asiamalls.model.NewBooking;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Queue;
import com.braravia.asiamalls.model.Reservation;
import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.widget.MontserratLightRadioButton;
import com.google.gson.Gson;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sg.com.asiamalls.android.R;

/**
 * Holds the form state between callbacks: questionPanels and radioGroups are filled once by
 * buildQuestionPanels, then read on every count change and on submit.
 */
public class QueueFormActivity extends BaseActivity {

    public ImageView shopLogo;
    public TextView shopName;
    public TextView shopHours;
    public EditText titleInput;
    public EditText firstNameInput;
    public EditText lastNameInput;
    public EditText countryCodeInput;
    public EditText mobileInput;
    public EditText emailInput;
    public EditText adultsInput;
    public EditText childrenInput;
    public Button submitButton;

    /**
     * One panel per question, in the order the server lists them, so index i here lines up with
     * entry i of queueMainForm's form infos.
     */
    public List<View> questionPanels = new ArrayList<>();
    /**
     * Keyed by that same question index; hideUnmatchedQuestions clears a group by index when its
     * panel is hidden, and getSelectedAnswers reads every group on submit.
     */
    public Map<Integer, RadioGroup> radioGroups = new HashMap<>();

    /**
     * Created in onCreate to wrap the restaurant parsed from the intent; its name and uid feed the
     * header, the form request, the booking and the web view title.
     */
    public Reservation reservation;
    /**
     * Null until the form request succeeds; hideUnmatchedQuestions does nothing while it is null.
     */
    public EQueueMainForm queueMainForm;
    /**
     * Rebuilt field by field from the inputs by populateQueue, which isFormComplete and
     * isContactMatch call before reading it.
     */
    public Queue queue;
    /**
     * Set from the booking in submitBooking and handed to DataController once the booking
     * succeeds.
     */
    public String restaurantName = "";

    /**
     * Handles the form-info result; requestId is the cache key used both for the network call and
     * for the cache fallback.
     */
    private class QueueFormInfoCallback implements RequestListener {

        public String requestId;
        /**
         * False on the first attempt; the cache fallback passes true, so a second empty result
         * does not start another lookup.
         */
        public boolean retryOnEmpty;

        public QueueFormInfoCallback(String reqId, boolean retry) {
            requestId = reqId;
            retryOnEmpty = retry;
        }

        @Override
        public void onRequestSuccess(Object response) {
            EQueueMainForm res = (EQueueMainForm) response;
            ((DataController) getApplicationContext()).checkSessionAndLogout(QueueFormActivity.this, null, false);

            // A non-null form is stored under requestId, kept in queueMainForm and turned into
            // panels; a null one falls through to a single cache read under the same key.
            if (res != null) {
                getSpiceManager().a(requestId, res);
                dismissProgressDialog();
                queueMainForm = res;
                // The panels are created hidden and appear only once the party size is entered.
                buildQuestionPanels(res);
            }
            else if (!retryOnEmpty) {
                // Fall back to the cached form once
                getSpiceManager().getFromCache(EQueueMainForm.class, requestId, 0L, new QueueFormInfoCallback(requestId, true));
            }
        }

        @Override
        public void onRequestFailure(SpiceException error) {
            // On failure the form stays usable but has no question panels, so getSelectedAnswers
            // returns an empty string.
            dismissProgressDialog();
        }
    }

    /**
     * Handles the booking response: on success it closes the form and shows the response URL; on
     * failure it shows the server's error text and leaves the form open for another try.
     */
    private class BookingCallback implements RequestListener {

        @Override
        public void onRequestSuccess(Object o) {
            APIResponse response = (APIResponse) o;

            dismissProgressDialog();
            // RESULT_OK tells the caller a booking was made; finish() only schedules the close, so
            // the activity can still start the web view below.
            setResult(RESULT_OK);
            finish();
            // The web view title is read from reservation, which is still set at this point.
            openWebView(response.getResponseUrl());

            ((DataController) getApplicationContext()).hasPendingRequest = true;
            ((DataController) getApplicationContext()).appVersion = restaurantName;
            ((DataController) getApplicationContext()).checkSessionAndLogout(QueueFormActivity.this, null, false);
        }

        @Override
        public void onRequestFailure(SpiceException error) {
            // SdkUtil turns the spice error into a ServerError, and its message is shown as a
            // short toast.
            ServerError serverError = SdkUtil.buildServerError(QueueFormActivity.this, error);
            Toast.makeText(QueueFormActivity.this, serverError.getErrorMsg(), Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
        }
    }

    /**
     * Starts WebViewActivity with the URL under "url" and the restaurant name under "title", using
     * the app's enter and exit animations.
     */
    public void openWebView(String url){

        Intent webIntent = new Intent(this, WebViewActivity.class);
        webIntent.putExtra("url", url);
        webIntent.putExtra("title", reservation.getBookingReservation().getName());
        startActivity(webIntent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAnalyticsScreen(getString(R.string.page_new_queue));

        reservation = new Reservation();

        // The caller must put the restaurant as a JSON string under "restaurant"; Gson maps it
        // onto BookingReservation, whose name, hours, uid and logo URL are read below.
        String jsonRestaurant = getIntent().getExtras().getString("restaurant");

        Gson gson = new Gson();
        BookingReservation mReservation;
        mReservation = gson.fromJson(jsonRestaurant, BookingReservation.class);
        reservation.setBookingReservation(mReservation);

        setContentView(R.layout.queue_form_activity);

        setupToolbar(getResources().getString(R.string.title_new_queue));
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.img_icon_leftchev);

        // Initialize profile info
        Profile profile = AppUtils.getProfile(this);

        // RESTAURANT DISPLAY INFORMATION //
        shopLogo = (ImageView) findViewById(R.id.shop_logo);

        shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(reservation.getBookingReservation().getName());

        shopHours = (TextView) findViewById(R.id.shop_id);
        // The hours are HTML text, so they are rendered through Html.fromHtml.
        shopHours.setText(Html.fromHtml(reservation.getBookingReservation().getHours()));
        shopHours.setVisibility(View.VISIBLE);

        // QUEUE FORM DETAILS //
        titleInput = (EditText) findViewById(R.id.queue_title);
        // The field is not focusable, so the keyboard never opens; the title is picked from the
        // dialog opened by the touch listener.
        titleInput.setFocusable(false);
        titleInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN opens the title list; the choice is written into the field,
                    // which fires its watcher and re-checks the form.
                    dialogShow(DIALOG_CUSTOMER_TITLE, new DialogCallback(QueueFormActivity.this) {
                        @Override
                        protected void OnSubmit(String value) {
                            titleInput.setText(value);
                        }
                    });

                }
                // Returning false lets the view keep its default touch handling.
                return false;
            }
        });

        firstNameInput = (EditText) findViewById(R.id.queue_firstname);
        // Profile values are set before the text watchers are attached, so they trigger no check
        // here; setSubmitEnabled(false) and later edits decide the button state.
        firstNameInput.setText(profile.getFirstName());
        lastNameInput = (EditText) findViewById(R.id.queue_lastname);
        lastNameInput.setText(profile.getLastName());
        countryCodeInput = (EditText) findViewById(R.id.queue_country_code);
        mobileInput = (EditText) findViewById(R.id.queue_mobile);
        mobileInput.setText(profile.getMobileNo());
        emailInput = (EditText) findViewById(R.id.queue_email);
        emailInput.setText(profile.getEmail());
        adultsInput = (EditText) findViewById(R.id.queue_adults);
        // Both count fields are filled only through the picker that their touch listeners open.
        adultsInput.setFocusable(false);
        childrenInput = (EditText) findViewById(R.id.queue_children);
        childrenInput.setFocusable(false);
        submitButton = (Button) findViewById(R.id.queue_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Submission goes ahead only if the email and mobile fields pass the format
                // checks.
                if (isContactMatch()) {
                    submitBooking();
                }

            }
        });

        adultsInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
           public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    D.a(QueueFormActivity.this, getString(R.string.hint_queue_adults_no), "", adultsInput);

                }
                return false;
            }
        });

        childrenInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    D.a(QueueFormActivity.this, getString(R.string.hint_queue_children_no), "", childrenInput);

                }
                return false;
            }
        });

        final ArrayAdapter<CharSequence> adultAdapter = ArrayAdapter.createFromResource(this, R.array.one_to_ten, R.layout.custom_dropdown_item);
        adultAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        String photoUrl = reservation.getBookingReservation().getLogoURL();

        // A blank logo URL loads the bundled placeholder instead, with the same fit and
        // center-crop.
        if (!AppUtils.isBlank(photoUrl)) {//Check if image url is not blank first
            RequestCreator ir = Picasso.with(this).load(photoUrl);

            ir.placeholder(R.mipmap.img_placeholder_small);
            ir.fit();
            ir.centerCrop();
            ir.into(shopLogo, null);
        }
        else {
            // If image url is blank, directly use default drawable
            RequestCreator ir = Picasso.with(this).load(R.mipmap.img_placeholder_small);
            ir.fit();
            ir.centerCrop();
            ir.into(shopLogo, null);
        }
        // CREATE TEXT CHANGE EVENT LISTENERS //
        titleInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each watched field re-runs isFormComplete after any change, which rebuilds queue
                // and toggles the submit button.
                isFormComplete();

            }

        });
        firstNameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                isFormComplete();

            }

        });
        lastNameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                isFormComplete();

            }

        });
        mobileInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                isFormComplete();

            }

        });
        emailInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                isFormComplete();

            }

        });
        adultsInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                isFormComplete();
                // The adult and child counts also decide which conditional questions are visible.
                hideUnmatchedQuestions();
            }
        });
        childrenInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                isFormComplete();
                hideUnmatchedQuestions();
            }
        });


        // queue is created here, before any edit can reach isFormComplete, which writes into it.
        queue = new Queue();

        // The button starts disabled even when the profile already fills every required field; it
        // turns on after the first edit that leaves the form complete.
        setSubmitEnabled(false);


        // LOAD QUEUE FORM INFO //
        showProgressDialog(getString(R.string.progress_loading_e_queue_form_info));
        // The progress dialog stays up until QueueFormInfoCallback receives a form or a failure.
        EQueueFormRequest request = new EQueueFormRequest(this, reservation.getBookingReservation().getUid());
        request.i = SdkUtil.createRetryPolicy();
        // The same key string goes to the request and to its callback, so the cache fallback reads
        // what a successful call stored.
        getSpiceManager().execute(request, "EQueueFormInfoRequest_" + request.formId, -1L, new QueueFormInfoCallback("EQueueFormInfoRequest_" + request.formId, false));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow acts like the back key; the item is still passed on to the
        // superclass afterwards.
        if (id == android.R.id.home) {

            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies every text field, trimmed, into queue, with the two counts converted through
     * AppUtils.toInt; the queue's other fields are left as they were.
     */
    public final void populateQueue() {
        queue.setTitle(titleInput.getText().toString().trim());
        queue.setFirstName(firstNameInput.getText().toString().trim());
        queue.setLastName(lastNameInput.getText().toString().trim());
        queue.setCountryCode(countryCodeInput.getText().toString().trim());
        queue.setMobileNo(mobileInput.getText().toString().trim());
        queue.setEmail(emailInput.getText().toString().trim());
        queue.setNoOfAdults(AppUtils.toInt(adultsInput.getText().toString().trim()));
        queue.setNoOfChildren(AppUtils.toInt(childrenInput.getText().toString().trim()));
    }

    /**
     * Besides enabling or disabling the button, swaps its background between the gold and grey
     * rounded drawables so the state is visible.
     */
    public final void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);

        if (enabled) {
            submitButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gold_button));
        }
        else {
            submitButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_greyout_button));
        }
    }

    /**
     * Validates the raw text of the email and mobile fields and shows every failure in one toast.
     * Example: if both are invalid, the toast shows the email message, a newline, then the phone
     * message; if both are valid, errorMsg stays empty and the method returns true.
     */
    private boolean isContactMatch() {
        // populateQueue runs first so that queue reflects the fields, even though the checks below
        // read the views directly.
        populateQueue();

        boolean isEmailValid = AppUtils.isValidEmail(emailInput.getText().toString());

        String errorMsg = "";

        if (!isEmailValid) {
            errorMsg += getString(R.string.email_format_invalid) + "\n";
        }
        if (!AppUtils.isMobileNumber(mobileInput.getText().toString()))
            errorMsg += getString(R.string.phone_format_invalid);

        if (AppUtils.isBlank(errorMsg)) {
            return true;
        }
        else {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Required fields are title, first name, last name, mobile, email and at least one adult;
     * country code and children may be empty. Example: with all text filled but adults blank or 0,
     * the button stays grey. The Log.d lines dump the current queue state on each call.
     */
    public boolean isFormComplete() {
        populateQueue();
        Log.d("###" , "Title set: " + !AppUtils.isBlank(queue.getTitle()));
        Log.d("###" , "First name set: " + !AppUtils.isBlank(queue.getFirstName()));
        Log.d("###" , "Last name set: " + !AppUtils.isBlank(queue.getLastName()));
        Log.d("###" , "Country code set: " + !AppUtils.isBlank(queue.getCountryCode()));
        Log.d("###" , "Mobile no set: " + !AppUtils.isBlank(queue.getMobileNo()));
        Log.d("###" , "Email set: " + !AppUtils.isBlank(queue.getEmail()));
        Log.d("###" , "Adults no: " + String.valueOf(queue.getNoOfAdults()));
        Log.d("###" , "Children no: " + String.valueOf(queue.getNoOfChildren()));
        Log.d("###" , "Share table: " + String.valueOf(queue.isShareTable()));
        Log.d("###" , "Baby chair needed: " + String.valueOf(queue.isNeedBabyChairs()));
        Log.d("###" , "Baby chair number: " + String.valueOf(queue.getNumberOfBabyChairs()));
        Log.d("###" , "Seat prefer: " + String.valueOf(queue.getSeatPreference()));
        Log.d("###" , "Everyone here: " + String.valueOf(queue.isEveryoneHere()));
        Log.d("###" , "Smoking area: " + String.valueOf(queue.isSmokingArea()));
        Log.d("###" , "-------------------------------------------");

        if (AppUtils.isBlank(queue.getTitle()) || AppUtils.isBlank(queue.getFirstName())
                || AppUtils.isBlank(queue.getLastName()) || AppUtils.isBlank(queue.getMobileNo())
                || AppUtils.isBlank(queue.getEmail()) || queue.getNoOfAdults() <= 0){
            setSubmitEnabled(false);
            return false;
        }
        else {
            setSubmitEnabled(true);
            return true;
        }
    }

    /**
     * Shows or hides each question panel by comparing the party size with that question's
     * condition; a blank count is treated as 0.
     */
    private void hideUnmatchedQuestions() {

        int adultsNo;
        int childrenNo;
        if (AppUtils.isBlank(adultsInput.getText().toString()))
            adultsNo = 0;
        else
            adultsNo = Integer.valueOf(adultsInput.getText().toString());

        if (AppUtils.isBlank(childrenInput.getText().toString()))
            childrenNo = 0;
        else
            childrenNo = Integer.valueOf(childrenInput.getText().toString());

        // Nothing happens before the form has loaded or when it has no questions.
        if (queueMainForm != null && queueMainForm.getEQueueFormInfos() != null && queueMainForm.getEQueueFormInfos().length > 0)
        {
            for (int i=0; i< queueMainForm.getEQueueFormInfos().length; i++)
            {
                Condition cond = queueMainForm.getEQueueFormInfos()[i].getCondition();
                // Each of the three parts starts as passing, so a null part places no limit.
                boolean coverStatus = true;
                boolean adultStatus = true;
                boolean childStatus = true;

                if (cond.getCover()!=null)
                {
                    int compareNo = Integer.valueOf(cond.getCover().getNumber());

                    // "> n" keeps the panel when the total is at least n, and "< n" keeps it when
                    // the total is at most n; any other operator hides it. Example: "> 4" with 2
                    // adults and 1 child gives 3 < 4, so the panel is hidden.
                    if (cond.getCover().getCondition().equals(">"))
                    {
                        if ((adultsNo + childrenNo) < compareNo)
                            coverStatus = false;
                    }
                    else if (cond.getCover().getCondition().equals("<"))
                    {
                        if ((adultsNo + childrenNo) > compareNo)
                            coverStatus = false;
                    }
                    else
                        coverStatus = false;
                }

                // Same rule as the cover check, applied to the adult count alone.
                if (cond.getAdults()!=null)
                {
                    int compareNo = Integer.valueOf(cond.getAdults().getNumber());

                    if (cond.getAdults().getCondition().equals(">"))
                    {
                        if (adultsNo < compareNo)
                            adultStatus = false;
                    }
                    else if (cond.getAdults().getCondition().equals("<"))
                    {
                        if (adultsNo > compareNo)
                            adultStatus = false;
                    }
                    else
                        adultStatus = false;
                }

                // Same rule again, applied to the child count alone.
                if (cond.getChildren()!=null)
                {
                    int compareNo = Integer.valueOf(cond.getChildren().getNumber());

                    if (cond.getChildren().getCondition().equals(">"))
                    {
                        if (childrenNo < compareNo)
                            childStatus = false;
                    }
                    else if (cond.getChildren().getCondition().equals("<"))
                    {
                        if (childrenNo > compareNo)
                            childStatus = false;
                    }
                    else
                        childStatus = false;
                }

                // All three parts must pass for the panel to show.
                if (coverStatus && adultStatus && childStatus)
                    questionPanels.get(i).setVisibility(View.VISIBLE);
                else
                {
                    questionPanels.get(i).setVisibility(View.GONE);
                    // Hiding also clears the group's choice, so a hidden question sends an empty
                    // tag on submit.
                    radioGroups.get(i).clearCheck();
                }
            }
        }
    }

    /**
     * Builds the answers string by appending each group's checked-button tag plus a comma, in the
     * map's iteration order. Example: with two groups where only the first has "Window" checked,
     * the result is "Window,,"; with no groups it is empty.
     */
    private String getSelectedAnswers()
    {
        String answerTags = "";

        if (radioGroups != null && !radioGroups.isEmpty())
        {
            for (Map.Entry<Integer, RadioGroup> entry : radioGroups.entrySet()) {

                Integer key = entry.getKey();

                RadioGroup radioGroup = entry.getValue();
                int selectedOptionID = radioGroup.getCheckedRadioButtonId();

                // Unanswered questions add an empty tag
                RadioButton radioButton = (RadioButton) findViewById(selectedOptionID);
                // A group with nothing checked finds no view, so it adds only the comma.
                answerTags = answerTags
                        + (radioButton != null ? radioButton.getTag().toString() : "") + ",";
            }
        }
        return answerTags;
    }

    /**
     * Fills a NewBooking straight from the trimmed fields; the counts are sent as their text, not
     * taken from queue.
     */
    private void submitBooking()
    {
        NewBooking newBooking = new NewBooking();

        newBooking.setRestaurantName(reservation.getBookingReservation().getName());
        newBooking.setRestaurantId(reservation.getBookingReservation().getUid());

        // Kept so that BookingCallback can hand it to DataController after a successful booking.
        restaurantName = newBooking.getRestaurantName();

        // New Queue

        newBooking.setFirstName(firstNameInput.getText().toString().trim());
        newBooking.setLastName(lastNameInput.getText().toString().trim());
        newBooking.setCountryCode(countryCodeInput.getText().toString().trim());
        newBooking.setMobileNumber(mobileInput.getText().toString().trim());
        newBooking.setEmail(emailInput.getText().toString().trim());
        newBooking.setAdultCount(adultsInput.getText().toString().trim());
        newBooking.setChildrenCount(childrenInput.getText().toString().trim());

        // The answer tags are added after the contact fields; the static overload then sends the
        // request.
        newBooking.setAnswers(getSelectedAnswers());
        submitBooking(this, newBooking);
    }

    /**
     * Shows the progress dialog, then runs the create-booking request with no cache key; the
     * BookingCallback is bound to the given activity.
     */
    public static void submitBooking(QueueFormActivity a, NewBooking newBooking) {
        a.showProgressDialog("Booking e-queue...");
        CreateEQueueBookingRequest request = new CreateEQueueBookingRequest(a, newBooking);
        request.i = SdkUtil.createRetryPolicy();
        a.getSpiceManager().execute(request, null, -1L, a.new BookingCallback());
    }

    /**
     * Static pass-through to the private instance method on the given activity.
     */
    public static String getSelectedAnswers(QueueFormActivity a) { return a.getSelectedAnswers(); }

    /**
     * Static pass-through to isContactMatch on the given activity.
     */
    public static boolean validateContact(QueueFormActivity a, Queue queue) { return a.isContactMatch(); }

    /**
     * For each form info, adds one hidden panel holding the question and a radio group under
     * panel_controls, then registers the panel in questionPanels and the group in radioGroups
     * under index i.
     */
    public final void buildQuestionPanels(EQueueMainForm queueForm) {

        if (queueForm != null && queueForm.getEQueueFormInfos() != null && queueForm.getEQueueFormInfos().length > 0) {
            LinearLayout panelControls = (LinearLayout) findViewById(R.id.panel_controls);

            for (int i = 0; i< queueForm.getEQueueFormInfos().length; i++)
            {
                EQueueFormInfo eQueueFormInfo = queueForm.getEQueueFormInfos()[i];

                eQueueFormInfo.getQuestionOrder(); // Order
                String question = eQueueFormInfo.getQuestionText(); // Question
                // An answer keyword containing "|" becomes one option per piece; any other
                // keyword, blank included, gives a Yes/No pair.
                String answer = eQueueFormInfo.getAnswerKeyword(); // Answer

                // CREATE PANEL VIEW COMPONENTS //

                if (!AppUtils.isBlank(answer)? (answer.contains("|")) : false) // Means multiple answer options
                {
                    View viewPanel = getLayoutInflater().inflate(R.layout.e_queue_question_panel, null);

                    // Question
                    TextView txtQuestion = (TextView) viewPanel.findViewById(R.id.txt_question);
                    LinearLayout panelAnswers = (LinearLayout) viewPanel.findViewById(R.id.panel_answers);

                    txtQuestion.setText(question);

                    // Answer


                    String[] answers = answer.split("\\|");

                    // Options stack vertically, and each button's text and tag are the option
                    // itself. Example: "Indoor|Outdoor" gives two buttons tagged "Indoor" and
                    // "Outdoor".
                    MontserratLightRadioButton[] radioButtonAnswers = new MontserratLightRadioButton[answers.length];

                    RadioGroup radioGroup = new RadioGroup(QueueFormActivity.this);
                    radioGroup.setOrientation(RadioGroup.VERTICAL);
                    radioGroup.setPadding(0,30,0,0);

                    // CREATE RADIO BUTTONS //
                    int iTag = 0;
                    for (String ans : answers) {

                        radioButtonAnswers[iTag] = new MontserratLightRadioButton(QueueFormActivity.this, true);
                        radioButtonAnswers[iTag].setText(ans);
                        radioButtonAnswers[iTag].setTag(ans);

                        radioGroup.addView(radioButtonAnswers[iTag]);

                        iTag++;
                    }

                    // Hidden until hideUnmatchedQuestions finds that the party size matches the
                    // condition.
                    viewPanel.setVisibility(View.GONE);
                    questionPanels.add(viewPanel);
                    // Keyed by i so it matches the panel's position in questionPanels.
                    radioGroups.put(i, radioGroup);

                    // Add panel to add to parent
                    panelAnswers.addView(radioGroup);
                    panelControls.addView(viewPanel);
                }
                else
                {

                    View viewPanel = getLayoutInflater().inflate(R.layout.e_queue_question_panel, null);

                    // Question
                    TextView txtQuestion = (TextView) viewPanel.findViewById(R.id.txt_question);
                    LinearLayout panelAnswers = (LinearLayout) viewPanel.findViewById(R.id.panel_answers);

                    txtQuestion.setText(question);

                    // Answer
                    String[] yesNo = new String[2];


                    yesNo[0] = "Yes";
                    yesNo[1] = "No";

                    MontserratLightRadioButton[] radioButtonYesNo = new MontserratLightRadioButton[yesNo.length];

                    // Yes and No sit side by side, with right padding between them.
                    RadioGroup radioGroup = new RadioGroup(QueueFormActivity.this);
                    radioGroup.setOrientation(RadioGroup.HORIZONTAL);
                    radioGroup.setPadding(0,30,0,0);

                    // CREATE RADIO BUTTONS //
                    int iTag = 0;
                    for (String ans : yesNo) {

                        radioButtonYesNo[iTag] = new MontserratLightRadioButton(QueueFormActivity.this, true);
                        radioButtonYesNo[iTag].setText(ans);
                        // Choosing Yes sends the answer keyword as the tag; choosing No sends an
                        // empty tag, the same as leaving the question unanswered.
                        if (ans=="Yes")
                            radioButtonYesNo[iTag].setTag(answer);
                        else
                            radioButtonYesNo[iTag].setTag("");
                        radioButtonYesNo[iTag].setPadding(0, 0, 50, 0);
                        radioGroup.addView(radioButtonYesNo[iTag]);

                        iTag++;
                    }

                    viewPanel.setVisibility(View.GONE);
                    questionPanels.add(viewPanel);
                    radioGroups.put(i, radioGroup);

                    // Add panel to add to parent
                    panelAnswers.addView(radioGroup);
                    panelControls.addView(viewPanel);
                }

            }
        }
    }

    /**
     * Static accessors that return the given activity's fields.
     */
    public static EditText getAdultsInput(QueueFormActivity o) { return o.adultsInput; }
    public static EditText getChildrenInput(QueueFormActivity o) { return o.childrenInput; }
    public static EditText getCountryCodeInput(QueueFormActivity o) { return o.countryCodeInput; }
    public static EditText getFirstNameInput(QueueFormActivity o) { return o.firstNameInput; }
    public static EditText getLastNameInput(QueueFormActivity o) { return o.lastNameInput; }
    public static EditText getMobileInput(QueueFormActivity o) { return o.mobileInput; }
    public static Queue getQueue(QueueFormActivity o) { return o.queue; }
    public static Reservation getReservation(QueueFormActivity o) { return o.reservation; }
    public static EditText getTitleInput(QueueFormActivity o) { return o.titleInput; }
    /**
     * Open the number picker for the adults or children field, making the same call as those
     * fields' touch listeners.
     */
    public static void showAdultsPicker(QueueFormActivity o) { D.a(o, o.getString(R.string.hint_queue_adults_no), "", o.adultsInput); }
    public static void showChildrenPicker(QueueFormActivity o) { D.a(o, o.getString(R.string.hint_queue_children_no), "", o.childrenInput); }

    /**
     * The only dialog id that dialogShow handles.
     */
    public static final int DIALOG_CUSTOMER_TITLE = 1;

    /**
     * Shows the chooser of the given dialog id; the chosen text goes to the callback.
     */
    public void dialogShow(int dialogId, final DialogCallback callback) {
        // Any other id is ignored, and no dialog appears.
        if (dialogId != DIALOG_CUSTOMER_TITLE) {
            return;
        }
        // A fixed list of salutations; the tapped index picks the string passed to the callback.
        final String[] titles = {"Mr", "Mrs", "Ms", "Mdm", "Dr"};
        new android.app.AlertDialog.Builder(this)
                .setItems(titles, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        callback.OnSubmit(titles[which]);
                    }
                })
                .show();
    }

    /**
     * Receives the value chosen in a dialog opened by dialogShow.
     */
    public abstract static class DialogCallback {
        /**
         * The activity that opened the dialog.
         */
        public final QueueFormActivity activity;

        public DialogCallback(QueueFormActivity activity) {
            this.activity = activity;
        }

        /**
         * Called with the chosen text; in this activity it writes the value into titleInput.
         */
        protected abstract void OnSubmit(String value);
    }
}
