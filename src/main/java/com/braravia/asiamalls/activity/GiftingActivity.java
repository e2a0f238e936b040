/*
 * Gifts a voucher to a mobile number: onCreate parses the voucher from a JSON intent extra, seeds
 * a Gift with its code, title and expiry, and wires the input fields to listener classes. Those
 * listeners call back into the static helpers here to toggle the send button and the character
 * counters, to start contact picking and to prepare the gift. Contact picking runs from
 * checkContactPermission through an optional permission request (702) to the picker (701), and
 * onActivityResult writes the picked number into the field. sendGift fills in the message, mobile
 * number and type, then asks for confirmation, and submitGift posts the gift. updateListMobileNo
 * also writes the number into the voucher list held by the shared DataHolder.
 */
package com.braravia.asiamalls.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import common.helper.AuthHeaderBuilder;
import app.dialog.DualButtonDialog;
import app.callbacks2.BaseActivity;
import app.callbacks2.ServerErrorHandler;
import app.callbacks2.GiftingCharCounter;
import app.callbacks2.GiftingClearClickListener;
import app.callbacks2.GiftingDialogListener;
import app.callbacks2.GiftingFocusListener;
import app.callbacks2.GiftingFocusListener2;
import app.mall.core.ui.GiftingMobileTextWatcher;
import app.callbacks2.GiftingPickerListener;
import app.callbacks2.GiftingSubmitClickListener;
import app.util.ApiRequests;
import app.util.AppUtils;
import app.util.DataHolder;

import com.braravia.asiamalls.model.Gift;
import com.braravia.asiamalls.model.Voucher;
import com.google.gson.Gson;

import h.D;
import h.f_2;

import sg.com.asiamalls.android.R;

public class GiftingActivity extends BaseActivity
{
	public TextView titleTextView;
	public TextView codeTextView;
	public TextView remainingCharTextView;
	public TextView remainingCharBottomTextView;
	public EditText mobileNoEditText;
	public EditText messageEditText;
	public TextView sendGiftButtonTextView;
	public ImageView contactImageView;

	public Voucher voucher;
	public MyEvoucherActivity.VoucherType voucherType;
	/**
	 * Row in DataHolder's voucher list that updateListMobileNo edits; stays 0 unless the
	 * valid_voucher_index extra is present.
	 */
	public int voucherIndex = 0;
	/**
	 * Created only when a voucher extra is present; sendGift, getGift and submitGift all work on
	 * this one instance.
	 */
	public Gift gift;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gifting_voucher);
		setupToolbar("GIFT AN E-VOUCHER");
		setBackNavigationEnabled(true);

		if (getIntent() != null && getIntent().getExtras() != null &&
				AuthHeaderBuilder.hasExtra(this, "voucher")) {
			// The voucher arrives as a JSON string and Gson rebuilds it; its validTo value becomes
			// the gift's expiry timestamp.
			Gson gson = new Gson();
			voucher = gson.fromJson(getIntent().getExtras().getString("voucher"),
					Voucher.class);

			gift = new Gift();
			gift.setEvoucherCode(voucher.getCode());
			gift.setEvoucherTitle(voucher.getTitle());
			gift.setExpiryTimeStamp(voucher.getValidTo());
		}
		if (getIntent() != null &&
			    AuthHeaderBuilder.hasExtra(this, "valid_voucher_index")){
			voucherIndex = getIntent().getExtras().getInt("valid_voucher_index");
		}

		// EDEAL is chosen only when the extra exactly matches EDEAL's string form; a missing,
		// blank or different value falls back to EVOUCHER.
		String value = getStringExtraOrEmpty(getIntent(), "voucher_type");
		if (!AppUtils.isBlank(value) &&
				value.contentEquals(MyEvoucherActivity.VoucherType.EDEAL.toString()))
			voucherType = MyEvoucherActivity.VoucherType.EDEAL;
		else
			voucherType = MyEvoucherActivity.VoucherType.EVOUCHER;

		titleTextView = (TextView) findViewById(R.id.title_textview);
		codeTextView = (TextView) findViewById(R.id.code_textview);
		remainingCharTextView = (TextView) findViewById(R.id.remaining_character_textview);
		remainingCharBottomTextView = (TextView) findViewById(R.id.remaining_character_textview_bottom);
		mobileNoEditText = (EditText) findViewById(R.id.mobile_no_edittext);
		messageEditText = (EditText) findViewById(R.id.personalise_message_edittext);
		sendGiftButtonTextView = (TextView) findViewById(R.id.send_gift_button_textview);
		contactImageView = (ImageView) findViewById(R.id.contact_imageview);

		titleTextView.setText(voucher.getTitle());
		// An e-voucher shows its code, while an e-deal shows its mall in the same text view.
		if (voucherType == MyEvoucherActivity.VoucherType.EVOUCHER)
			codeTextView.setText(voucher.getCode());
		else
			codeTextView.setText(voucher.getMall());

		mobileNoEditText.addTextChangedListener(new GiftingMobileTextWatcher(GiftingActivity.this));
		mobileNoEditText.setOnFocusChangeListener(new GiftingFocusListener(GiftingActivity.this));

		messageEditText.addTextChangedListener(new GiftingCharCounter(GiftingActivity.this));
		messageEditText.setOnFocusChangeListener(new GiftingFocusListener2(GiftingActivity.this));

		contactImageView.setOnClickListener(new GiftingSubmitClickListener(GiftingActivity.this));

		sendGiftButtonTextView.setOnClickListener(new GiftingClearClickListener(GiftingActivity.this));

		GiftingDialogListener listener = new GiftingDialogListener(GiftingActivity.this);

		// Attach the listener to layout changes of the content view
		final View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		final g.a.a.a.b_2 keyboardVisibilityTriggerer = new g.a.a.a.b_2(GiftingActivity.this, contentView, listener);
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardVisibilityTriggerer);

		// The callbacks are registered on the Application, so they receive lifecycle events from
		// every activity. They are given the same layout-listener instance that was added to the
		// view tree above.
		getApplication().registerActivityLifecycleCallbacks(new g.a.a.a.c_2(GiftingActivity.this, contentView,
				keyboardVisibilityTriggerer));

	}

	/**
	 * Opens a picker limited to phone-number entries; the result comes back to onActivityResult
	 * under request code 701.
	 */
	public final void launchContactPicker(){
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
		startActivityForResult(intent, 701);
	}

	/**
	 * From API 23 on, READ_CONTACTS is a runtime permission. If it is missing, it is requested
	 * under code 702 and onRequestPermissionsResult opens the picker; if granted, or on older
	 * devices where it is granted at install, the picker opens at once. The loop stops at the
	 * first missing permission.
	 */
	public final void checkContactPermission() {
		int apiLevel = Build.VERSION.SDK_INT;
		if (apiLevel >= 23) {
			String[] permissions = new String[]{ Manifest.permission.READ_CONTACTS };
			boolean hasAllPermissions = true;
			for (String permission : permissions) {
				if (a.b.j.b.a_2.a(this, permission) != PackageManager.PERMISSION_GRANTED) {
					hasAllPermissions = false;
					break;
				}
			}
			if (!hasAllPermissions) {
				a.b.j.a.b_2.a(this, permissions, 702);
			} else {
				launchContactPicker();
			}
		}
		else {
			launchContactPicker();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the NUMBER column of the picked contact is queried, and only the first row is used.
		// All whitespace is stripped, so "9123 4567" becomes "91234567". The cursor is closed
		// whether or not a row was found.
		if(requestCode == 701 && resultCode == RESULT_OK){
			Uri contact = data.getData();
			final String phoneNumber = ContactsContract.CommonDataKinds.Phone.NUMBER;
			final String[] projection = {phoneNumber};
			Cursor cursor = getContentResolver().query(contact, projection, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int number = cursor.getColumnIndex(phoneNumber);
				String cursorString = cursor.getString(number);
				mobileNoEditText.setText(cursorString.replaceAll("\\s+",""));
			}
			if (cursor != null)
				cursor.close();
		}
	}

	public static void onContactPickRequested(GiftingActivity giftingActivity) {

		giftingActivity.checkContactPermission();
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
			final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 702) {
			// Only the first grant result is checked. An empty array, as when the request is
			// interrupted, counts as a denial and shows the toast.
			if (grantResults.length > 0 &&
					grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				launchContactPicker();
			} else {
				Toast.makeText(this, "The app was not allowed to read your contact", Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	public static void updateMobileNo(final GiftingActivity giftingActivity, String s) {
		giftingActivity.updateListMobileNo(s);
	}

	public static void updateSendButtonVisibility(GiftingActivity giftingActivity) {

		String mobileNoStr = giftingActivity.mobileNoEditText.getText().toString();
		String messageStr = giftingActivity.messageEditText.getText().toString();
		// The send button shows only for a non-blank number of at least 8 characters: "9123456"
		// (7) hides it and "91234567" (8) shows it. The message text has no effect here.
		if (!AppUtils.isBlank(mobileNoStr) && mobileNoStr.length() >= 8)
			giftingActivity.sendGiftButtonTextView.setVisibility(View.VISIBLE);
		else
			giftingActivity.sendGiftButtonTextView.setVisibility(View.GONE);
	}

	/**
	 * This helper and showBottomCharacterCount are mirror images: each leaves exactly one of the
	 * two counters visible.
	 */
	public static void showTopCharacterCount(GiftingActivity giftingActivity) {

		giftingActivity.remainingCharTextView.setVisibility(View.VISIBLE);
		giftingActivity.remainingCharBottomTextView.setVisibility(View.GONE);
	}

	public static void showBottomCharacterCount(GiftingActivity giftingActivity) {

		giftingActivity.remainingCharTextView.setVisibility(View.GONE);
		giftingActivity.remainingCharBottomTextView.setVisibility(View.VISIBLE);
	}

	public static void sendGift(final GiftingActivity giftingActivity) {

		String msg = giftingActivity.messageEditText.getText().toString();
		// A blank message is stored as an empty string so that the gift's message is a plain
		// value.
		if (AppUtils.isBlank(msg))
			msg = "";
		giftingActivity.gift.setMessage(msg);

		giftingActivity.gift.setMobileNo(giftingActivity.mobileNoEditText.getText().toString());

		// The request encodes the voucher type as "1" for EVOUCHER and "2" for EDEAL; onCreate
		// always sets one of these two.
		if (giftingActivity.voucherType == MyEvoucherActivity.VoucherType.EVOUCHER)
			giftingActivity.gift.setType("1");
		else if (giftingActivity.voucherType == MyEvoucherActivity.VoucherType.EDEAL)
			giftingActivity.gift.setType("2");

		String mobileNo = giftingActivity.mobileNoEditText.getText().toString();
		// The number is inserted into the send_gift_confirmation format string. The PROCEED/CANCEL
		// choice goes to a GiftingPickerListener that holds this activity.
		String confirmation = String.format(giftingActivity.getString(R.string.send_gift_confirmation),
				mobileNo);

		DualButtonDialog dualButtonDialog = new DualButtonDialog(giftingActivity, "Confirmation", confirmation, "PROCEED", "CANCEL", new GiftingPickerListener(giftingActivity));
		dualButtonDialog.show();
	}

	public static TextView getRemainingCharTextView(GiftingActivity giftingActivity) {

		return giftingActivity.remainingCharTextView;
	}

	public static TextView getRemainingCharBottomTextView(GiftingActivity giftingActivity) {

		return giftingActivity.remainingCharBottomTextView;
	}

	public static EditText getMessageEditText(GiftingActivity giftingActivity) {
		return giftingActivity.messageEditText;
	}

	public final void updateListMobileNo(String mobileNo) {

		// This does nothing when no list holder is stored. Otherwise it updates row voucherIndex
		// and then notifies the holder that its data changed.
		if (DataHolder.getInstance().voucherAdapter != null)
		{
			// voucherIndex must be a valid index in the stored list, otherwise get throws
			// IndexOutOfBoundsException.
			DataHolder.getInstance().voucherAdapter.vouchers.get(voucherIndex).setMobileNo(mobileNo);
			DataHolder.getInstance().voucherAdapter.notifyDataSetChanged();
		}
	}

	public static Gift getGift(GiftingActivity giftingActivity) {
		return giftingActivity.gift;
	}

	public static void submitGift(GiftingActivity giftingActivity, Gift gift) {

		// The request from ApiRequests.postSendGiftRequest is passed through the object returned
		// by AuthHeaderBuilder.withProgress with the loading-data message. A ServerErrorHandler
		// holding this activity and the same gift is then attached to the resulting call.
		f_2 apiCall = AuthHeaderBuilder.withProgress(giftingActivity, R.string.msg_loading_data)
				.a(ApiRequests.postSendGiftRequest(giftingActivity, gift));
		((D) apiCall).a(new ServerErrorHandler(giftingActivity, gift));
	}
}
