/*
 * Shows one reservation in a mode chosen by intent extras. Confirm mode shows a not-yet-created
 * Reservation with a confirm button that posts it as a NewBooking. Edit mode shows an existing
 * BookingItem with edit and cancel buttons. The same "reservation" JSON extra is parsed as a
 * Reservation whenever present, and also as a BookingItem when "edit_mode" is present. Create and
 * delete callbacks update DataController, set RESULT_OK with identifying extras and finish. The
 * edit button opens NewReservationActivity under request code 400, and a successful result from it
 * is passed straight back to this screen's caller.
 */
package com.braravia.asiamalls.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tracking.SdkUtil;
import app.callbacks2.BaseActivity;
import common.helper.AuthHeaderBuilder;
import app.util.AppUtils;
import app.dialog2.ExpandableTextDialog;
import app.api.request.DeleteReservationRequest;
import app.api.request.CreateReservationRequest;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;
import c.s.a.a.e.k_2;
import c.w.a.D;
import c.w.a.J;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.BookingItem;
import com.braravia.asiamalls.model.NewBooking;
import com.braravia.asiamalls.model.Reservation;
import com.braravia.asiamalls.model.ServerError;
import com.google.gson.Gson;

import java.util.regex.Pattern;

import sg.com.asiamalls.android.R;

public class ViewReservationActivity extends BaseActivity {

	public static String detailTitle = "Reservation Detail";

	public TextView titleText;
	public TextView descText;
	public ImageView reservationImage;
	public TextView nameText;
	public TextView mobileText;
	public TextView emailText;
	public TextView peopleText;
	public TextView dateText;
	public TextView timeText;
	public TextView remarksText;
	public TextView remarksLabel;

	public LinearLayout editPanel;
	public Button editButton;
	public Button cancelButton;
	public Button confirmButton;
	
	/**
	 * In edit mode this is parsed from the same JSON as bookingItem. The whole detail section
	 * below is filled only when this is non-null.
	 */
	public Reservation reservation;
	public BookingItem bookingItem;
	/**
	 * Read only when ConfirmCallback builds its result intent. startEditor takes its own flag
	 * instead.
	 */
	public boolean newReservation;
	public boolean editMode;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_reservation_activity);
		setupToolbar(getString(R.string.page_title_confirm_reservation));

		// The getExtras null check has to come first because getString is then called on the
		// extras.
		if(getIntent().getExtras() != null && AuthHeaderBuilder.hasExtra(this, "reservation")) {
			reservation = new Gson().fromJson(getIntent().getExtras().getString("reservation"), Reservation.class);
		}
		
		// The mere presence of "edit_mode" sets the analytics screen and parses bookingItem. If
		// its value is false, the screen still shows confirm mode, because isEditMode copies that
		// value.
		if(getIntent().getExtras() != null && AuthHeaderBuilder.hasExtra(this, "edit_mode")) {
			setAnalyticsScreen(getString(R.string.page_view_reservation));
			
			editMode = getIntent().getExtras().getBoolean("edit_mode");
			// Gson matches JSON fields by name, so keys that BookingItem lacks are ignored and
			// missing ones keep their defaults.
			bookingItem = new Gson().fromJson(getIntent().getExtras().getString("reservation"), BookingItem.class);
			
			if (editMode) {
				setupToolbar("Reservation");
			}
			
		}
		
		if(getIntent().getExtras() != null && AuthHeaderBuilder.hasExtra(this, "new_reservation")) {
			setAnalyticsScreen(getString(R.string.page_confirm_reservation));
			newReservation = getIntent().getExtras().getBoolean("new_reservation");
		}
		
		setBackNavigationEnabled(true);
		
		final boolean isEditMode = editMode;
		
		titleText = (TextView) findViewById(R.id.txt_reservation_name);
		descText = (TextView) findViewById(R.id.txt_reservation_desc);
		reservationImage = (ImageView) findViewById(R.id.img_reservation);
		nameText = (TextView) findViewById(R.id.txt_name);
		mobileText = (TextView) findViewById(R.id.txt_mobile_no);
		emailText = (TextView) findViewById(R.id.txt_email);
		peopleText = (TextView) findViewById(R.id.txt_total_people);
		dateText = (TextView) findViewById(R.id.txt_date);
		timeText = (TextView) findViewById(R.id.txt_time);
		
		remarksText = (TextView) findViewById(R.id.txt_additional_remarks);
		remarksLabel = (TextView) findViewById(R.id.txt_lbl_additional_remarks);

		editButton = (Button) findViewById(R.id.btn_edit_reservation);
		cancelButton = (Button) findViewById(R.id.btn_cancel_reservation);
		confirmButton = (Button) findViewById(R.id.btn_confirm_reservation);

		editPanel = (LinearLayout) findViewById(R.id.panel_edit_reservation_btn);
		confirmButton = (Button) findViewById(R.id.btn_confirm_reservation);
		
		// One layout serves both flows: edit mode shows the edit/cancel panel and hides confirm,
		// and any other case shows only confirm.
		if(isEditMode) {
			editPanel.setVisibility(View.VISIBLE);
			confirmButton.setVisibility(View.GONE);
		} else {
			editPanel.setVisibility(View.GONE);
			confirmButton.setVisibility(View.VISIBLE);
		}
		
		editButton.setOnClickListener(new EditReservationClickListener());
		cancelButton.setOnClickListener(new CancelReservationClickListener());
		confirmButton.setOnClickListener(new ConfirmReservationClickListener());
		
		// Populate reservation detail
		if(reservation != null) {
			
			// The confirm branch reads only reservation, and the edit branch reads only
			// bookingItem.
			if(!isEditMode) {
				if(!AppUtils.isBlank(reservation.getBookingReservation().getLogoURL())) {
					// A blank logo URL takes the else branch, which passes only the placeholder
					// resource instead of a URL.
					J req = D.a(this).a(reservation.getBookingReservation().getLogoURL());
					req.a(R.mipmap.img_placeholder_small);
					req.e = true;
					req.a();
					req.a(reservationImage, null);
				} else {
					J req = D.a(this).a(R.mipmap.img_placeholder_small);
					req.e = true;
					req.a();
					req.a(reservationImage, null);
				}
			
				titleText.setText(reservation.getBookingReservation().getName());
				// Hours are treated as HTML, so markup in the field is rendered rather than shown
				// as text.
				descText.setText(Html.fromHtml(reservation.getBookingReservation().getHours()));
				
				Object[] nameParam = new Object[] {
					reservation.getFirstName() == null ? "" : reservation.getFirstName(),
					reservation.getLastName() == null ? "" : reservation.getLastName()	
				};
				
				// Null name parts become "" so "null" is never printed. A first name "Ann" with a
				// null last name gives "Ann " with a trailing space.
				nameText.setText(String.format("%1$s %2$s", nameParam));
				
				Object[] mobileParam = new Object[] {
					reservation.getCountryCode() == null ? "" : reservation.getCountryCode(),
					reservation.getMobileNo() == null ? "" : reservation.getMobileNo()
				};
				
				mobileText.setText(String.format("%1$s %2$s", mobileParam));
				emailText.setText(reservation.getEmail());
				
				// An "s" is appended to the adults text when the count is above 1. Children add
				// total_children for 2 or more, total_one_child for exactly 1, and nothing for 0.
				// For example, 2 adults and 1 child give the adult text, then "s", then the
				// one-child text.
				String people = String.format(getString(R.string.msg_total_no_adults), reservation.getTotalAdultsNo())+(reservation.getTotalAdultsNo() > 1 ? "s" : "");
				people += (reservation.getTotalChildrenNo() > 0 ? (reservation.getTotalChildrenNo() > 1 ? String.format(getString(R.string.total_children), reservation.getTotalChildrenNo()) : getString(R.string.total_one_child)) : "");
				
				peopleText.setText(people);
				// A missing date or time object shows as empty text rather than failing.
				dateText.setText(reservation.getSelectedReservationDate() != null ? reservation.getSelectedReservationDate().getName() : "");
				timeText.setText(reservation.getSelectedReservationTime() != null ? reservation.getSelectedReservationTime().getName() : "");
				remarksText.setText(reservation.getAdditionalRemarks());
			} else {
				
				if(!AppUtils.isBlank(bookingItem.getRestaurantImageURL())) {
					J req = D.a(this).a(bookingItem.getRestaurantImageURL());
					req.a(R.mipmap.img_placeholder_small);
					req.e = true;
					req.a();
					req.a(reservationImage, null);
				} else {
					J req = D.a(this).a(R.mipmap.img_placeholder_small);
					req.e = true;
					req.a();
					req.a(reservationImage, null);
				}
				
				// Edit mode puts the booking date string in the description slot, where confirm
				// mode shows opening hours.
				descText.setText(Html.fromHtml(bookingItem.getBookingDate()));
				titleText.setText(bookingItem.getRestaurantName());
				
				Object[] nameParam = new Object[] {
					bookingItem.getFirstName() == null ? "" : bookingItem.getFirstName(),
					bookingItem.getLastName() == null ? "" : bookingItem.getLastName()	
				};
				
				nameText.setText(String.format("%1$s %2$s", nameParam));
				mobileText.setText(bookingItem.getMobileNumber());
				emailText.setText(bookingItem.getEmail());
				
				String people = String.format(getString(R.string.msg_total_no_adults), bookingItem.getNumberAdults())+(bookingItem.getNumberAdults() > 1?"s":"");
				people += (bookingItem.getNumberChildren() > 0?(bookingItem.getNumberChildren() > 1 ? String.format(getString(R.string.total_children), bookingItem.getNumberChildren()):getString(R.string.total_one_child)):"");
				
				peopleText.setText(people);
				
				// The booking date is split on a literal comma because of Pattern.quote. "X, Y"
				// becomes date "X" and time " Y", keeping the leading space because nothing is
				// trimmed.
				String datetime[] = bookingItem.getBookingDate().split(Pattern.quote(","));
				
				dateText.setText(bookingItem.getBookingDate() != null ? datetime[0] : "");
				timeText.setText(bookingItem.getBookingDate() != null ? datetime[1] : "");
				
				// Blank notes hide only the label, and remarksText is left as the layout set it.
				if(AppUtils.isBlank(bookingItem.getNotes())) {
					remarksLabel.setVisibility(View.GONE);
				} else {
					remarksLabel.setVisibility(View.VISIBLE);
					remarksText.setText(bookingItem.getNotes());
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	
		switch(requestCode) {
		
		// 400 matches startEditor. The editor's data intent is passed on unchanged, so the caller
		// receives whatever the editor returned.
		case 400:
			if(resultCode == Activity.RESULT_OK) {
				setResult(RESULT_OK, data);
				finish();
			}
		break;
		
		}
	}
	
	/**
	 * The editor receives bookingItem under the same "reservation" key this screen reads, and the
	 * caller-supplied new_reservation flag. The edit button passes false.
	 */
	public final void startEditor(Reservation reservation, boolean newReservation) {
		Intent intent = new Intent(ViewReservationActivity.this, NewReservationActivity.class);
		intent.putExtra("reservation", new Gson().toJson(bookingItem));
		intent.putExtra("new_reservation", newReservation);
		
		startActivityForResult(intent, 400);
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}
	
	/**
	 * Shows a progress dialog, which ConfirmCallback dismisses on both success and failure.
	 */
	private void createReservation(NewBooking createBookingData) {
		showProgressDialog("Creating new reservation...");
		
		k_2 request = new CreateReservationRequest(ViewReservationActivity.this, createBookingData);
		request.i = SdkUtil.createRetryPolicy();
		getSpiceManager().a(request, null, -1L, new ConfirmCallback());
	}
	
	/**
	 * Queues the delete on the application's spice manager from ensureSpiceManager rather than on
	 * this activity's getSpiceManager. DeleteCallback still sets the result on this activity and
	 * finishes it.
	 */
	public void cancelReservation() {
		final int id = bookingItem.getId();
		
		showProgressDialog("Deleting reservation");
		
		k_2 request = new DeleteReservationRequest(this, id);
		request.i = SdkUtil.createRetryPolicy();
		((DataController) getApplicationContext()).ensureSpiceManager().a(request, null, -1L, new DeleteCallback(id));
	}
	
	private class EditReservationClickListener implements OnClickListener {

		@Override
		public void onClick(View arg0) {
			startEditor(reservation, false);
		}
	}
	
	private class CancelReservationClickListener implements OnClickListener {

		@Override
		public void onClick(View arg0) {
			cancelReservation();
		}
	}
	
	private class ConfirmReservationClickListener implements OnClickListener {

		@Override
		public void onClick(View arg0) {
			
			// getSelectedReservationTime() and getSelectedReservationDate() must be non-null here
			// because their getName() is called. The display code above tolerates null, but this
			// does not.
			NewBooking createBookingData = new NewBooking();
			// Counts are sent as decimal strings, so 2 adults become "2".
			createBookingData.setChildrenCount(String.valueOf(reservation.getTotalChildrenNo()));
			createBookingData.setAdultCount(String.valueOf(reservation.getTotalAdultsNo()));
			createBookingData.setPersonTitle(reservation.getTitle());
			createBookingData.setFirstName(reservation.getFirstName());
			createBookingData.setLastName(reservation.getLastName());
			createBookingData.setEmail(reservation.getEmail());
			createBookingData.setMobileNumber(reservation.getMobileNo());
			createBookingData.setCountryCode(reservation.getCountryCode());
			createBookingData.setAdditionalRemarks(reservation.getAdditionalRemarks());
			// Date and time names are joined with one space, so date name "D" and time name "T"
			// are sent as "D T".
			createBookingData.setDate(String.format("%1$s %2$s", reservation.getSelectedReservationDate().getName(), reservation.getSelectedReservationTime().getName()));
			createBookingData.setRestaurantId(reservation.getBookingReservation().getUid());
			createBookingData.setRestaurantName(reservation.getBookingReservation().getName());
			createBookingData.setLogoUrl(reservation.getBookingReservation().getLogoURL());
			createBookingData.setAddress(reservation.getBookingReservation().getwAddress());
			
			// Send booking request
			createReservation(createBookingData);
		}
	}

	/**
	 * On success the result intent carries bookingItem's id under "id" before this screen
	 * finishes.
	 */
	private class DeleteCallback implements c_2 {
		public DeleteCallback(int id) {

		}
		@Override
		public void a(Object result) {
			// The delete response is cast to String, while the create response is cast to
			// APIResponse.
			String resp = (String) result;

			dismissProgressDialog();
			((DataController) getApplicationContext()).checkSessionAndLogout(ViewReservationActivity.this, null, false);

			Intent intent = new Intent();
			intent.putExtra("id", bookingItem.getId());

			setResult(RESULT_OK, intent);
			finish();
		}

		@Override
		public void a(d_2 spiceException) {
			ServerError error = SdkUtil.buildServerError(ViewReservationActivity.this, spiceException);

			new ExpandableTextDialog(ViewReservationActivity.this, getString(R.string.title_server_error), error.getErrorMsg()).show();

			dismissProgressDialog();
		}
	}
	
	/**
	 * On success it sets refreshingSession, stores the restaurant name as sessionLabel on
	 * DataController, then returns restaurant_name and new_reservation to the caller.
	 */
	private class ConfirmCallback implements c_2 {
		@Override
		public void a(Object result) {
			APIResponse resp = (APIResponse) result;

			dismissProgressDialog();
			((DataController) getApplicationContext()).checkSessionAndLogout(ViewReservationActivity.this, null, false);
			((DataController) getApplicationContext()).refreshingSession = true;
			((DataController) getApplicationContext()).sessionLabel = reservation.getBookingReservation().getName();

			Intent intent = new Intent();
			intent.putExtra("restaurant_name", reservation.getBookingReservation().getName());
			intent.putExtra("new_reservation", newReservation);

			setResult(RESULT_OK, intent);
			finish();
		}

		@Override
		public void a(d_2 spiceException) {
			ServerError error = SdkUtil.buildServerError(ViewReservationActivity.this, spiceException);

			new ExpandableTextDialog(ViewReservationActivity.this, getApplicationContext().getString(R.string.title_server_error), error.getErrorMsg()).show();

			dismissProgressDialog();
		}
	}

    /**
     * submitBooking goes through createReservation, so it gets the same progress dialog and
     * ConfirmCallback handling as the confirm button.
     */
    public static Reservation getReservation(ViewReservationActivity o) { return o.reservation; }
    public static void submitBooking(ViewReservationActivity o, NewBooking b) { o.createReservation(b); }
}
