/*
 * Shows a reservations summary: the number of bookings in the stored profile, the date of the one
 * picked as upcoming, and buttons for new and current reservations. onCreateView wires the views
 * and listeners, and refreshSummary runs again on every onResume. A new reservation starts
 * AvailableReservationActivity with request 102 for the mall selected in the ReservationsFragment
 * given to the constructor. The list opens ReservationListActivity with request 103. When either
 * returns RESULT_OK, the list is reopened with the returned restaurant name and new-reservation
 * flag.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.asiamalls.activity.AvailableReservationActivity;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.ReservationListActivity;
import com.braravia.asiamalls.model.BookingItem;
import com.braravia.asiamalls.model.Profile;

import java.util.regex.Pattern;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

/**
 * Reservation fragment.
 */
public class ReservationFragment2 extends BaseFragment {

  private TextView reservationLabel;
  private TextView reservationInfoText;
  private LinearLayout currentPanel;
  private ImageView bgImage;
  private TextView totalCountText;
  private TextView viewAllText;
  private TextView upcomingDateText;
  private Button newButton;

  private ReservationsFragment reservationTypes;

  @SuppressLint("ValidFragment")
  public ReservationFragment2(ReservationsFragment reservationTypes) {
    // The mall source is set only through this constructor and is needed by startNewReservation
    // and MakeReservationClickListener; lint's check on fragments with non-default constructors is
    // suppressed.
    this.reservationTypes = reservationTypes;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View rootView = inflater.inflate(R.layout.reservation_fragment, container, false);
    ((MainActivity) context).setToolbarTitle(context.getString(R.string.page_title_reservations));
    ((MainActivity) context).invalidateOptionsMenu();
    setHasOptionsMenu(true);
    // When the fragment is detached, the inflated layout is returned without wiring any views or
    // listeners.
    if (!isAdded()) {
      return rootView;
    }
    TextView msgReservationTypes = (TextView) rootView.findViewById(R.id.lbl_view_reservations);
    final ImageView leftIcon = (ImageView) rootView.findViewById(R.id.img_left_icon);
    TextView menuTitle = (TextView) rootView.findViewById(R.id.txt_menu_title);
    TextView menuDesc = (TextView) rootView.findViewById(R.id.txt_menu_desc);
    reservationLabel = (TextView) rootView.findViewById(R.id.txt_reservation_lbl);
    reservationInfoText = (TextView) rootView.findViewById(R.id.txt_lbl_reservation_info);
    currentPanel = (LinearLayout) rootView.findViewById(R.id.panel_current_reservation);
    bgImage = (ImageView) rootView.findViewById(R.id.img_bg);
    totalCountText = (TextView) rootView.findViewById(R.id.txt_total_reservations);
    upcomingDateText = (TextView) rootView.findViewById(R.id.txt_title_reservation_date_time);
    // Same view id as msgReservationTypes, so both fields refer to one label.
    viewAllText = (TextView) rootView.findViewById(R.id.lbl_view_reservations);
    newButton = (Button) rootView.findViewById(R.id.btn_new_reservation);

    newButton.setText(context.getString(R.string.title_new_reservation));
    msgReservationTypes.setText(context.getString(R.string.title_view_reservation));

    c.w.a.D.a(context).a(R.mipmap.img_icon_reservations_gold).a(leftIcon, null);
    menuTitle.setText(context.getString(R.string.title_current_reservations));
    menuDesc.setText(context.getString(R.string.title_view_all_reservations));
    bgImage.setImageResource(R.mipmap.img_bg_reservations);

    viewAllText.setOnClickListener(new ReservationsClickListener2(this));
    currentPanel.setOnClickListener(new ReservationClickListener(this));
    newButton.setOnClickListener(new MakeReservationClickListener(this));

    // Needs the fields assigned above, since it writes into them.
    refreshSummary();
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshSummary();
  }

  private void refreshSummary() {
    if (!isAdded()) return;

    // A missing profile or missing booking array both give a total of 0.
    Profile profile = AppUtils.getProfile(context);
    BookingItem[] reservations = null;
    if (profile != null) {
      reservations = profile.getBookingReservation();
    }
    int total = 0;
    if (reservations != null) {
      total = reservations.length;
    }
    totalCountText.setText(String.valueOf(total));
    // Only a total above 1 uses the plural label, so 0 and 1 both show the singular one.
    reservationLabel.setText(getString(total > 1 ? R.string.title_reservations : R.string.title_reservation));
    if (total > 0) {
      // One int per booking, derived from its booking date; the smallest value picks the booking
      // shown.
      int[] timestamps = new int[reservations.length];
      for (int i = 0; i < timestamps.length; i++) {
        BookingItem bookingItem = reservations[i];
        timestamps[i] = a.b.k.a.D.b(bookingItem.getBookingDate(), ' ');
      }
      // min starts at 100, so only values below 100 replace it. For {5, 3, 7}, min is 3 and index
      // becomes 1. If every value is 100 or more, no index matches below and index stays 0,
      // showing the first booking.
      int min = 100;
      for (int i = 0; i < timestamps.length; i++) {
        if (timestamps[i] < min) { min = timestamps[i]; }
      }

      int index = 0;
      // Stops at the first match, so on a tie the earlier booking in the array wins.
      for (int i = 0; i < timestamps.length; i++) {
        if (timestamps[i] == min) {
          index = i;
          break;
        }
      }
      BookingItem nearest = reservations[index];
      reservationInfoText.setText(context.getString(R.string.title_upcoming_reservations_on));
      // The date is split on a literal comma, so "A,B" shows as "A at B"; it must contain at least
      // one comma, or reading pieces[1] throws.
      String[] pieces = nearest.getBookingDate().split(Pattern.quote(","));
      upcomingDateText.setText(pieces[0] + " at " + pieces[1]);
    } else {
      // With no bookings, the info label is cleared and the date line shows the no-upcoming
      // message.
      reservationInfoText.setText("");
      upcomingDateText.setText(context.getString(R.string.title_no_upcoming_reservation));
    }
  }

  /**
   * Static bridges that let the click listener classes reach this fragment's private methods.
   */
  static void openCurrentReservations(ReservationFragment2 fragment,
                                      String restaurantName, boolean newReservationMade) {
    fragment.showCurrentReservations(restaurantName, newReservationMade);
  }

  static void openNewReservation(ReservationFragment2 fragment) {
    fragment.startNewReservation();
  }

  @Override
  public void loadData() {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // Both the new-reservation flow (102) and the list (103) reopen the list on RESULT_OK; data
      // and its extras must then be non-null.
      case 102:
      case 103:
        if (resultCode == Activity.RESULT_OK) {
          showCurrentReservations(
                  data.getExtras().getString("restaurant_name"),
                  data.getExtras().getBoolean("new_reservation"));
        }
        break;
      default:
        break;
    }
  }

  static ReservationsFragment getReservationTypes(ReservationFragment2 fragment) {
    return fragment.reservationTypes;
  }

  private void startNewReservation() {
    Intent i = new Intent(context, AvailableReservationActivity.class);
    i.putExtra("type", "RESERVATION");
    // Reads the mall at the selected position, so mallList must hold that index;
    // MakeReservationClickListener calls this only when the list is non-empty.
    i.putExtra("code", reservationTypes.mallList.get(reservationTypes.selectedMallPosition).getKeyName());
    startActivityForResult(i, 102, null);
    ((BaseActivity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
  }

  private void showCurrentReservations(String restaurantName, boolean newReservationMade) {
    Log.d("###", "launch current reservation list");
    Intent i = new Intent(context, ReservationListActivity.class);
    // Both extras are sent only with a non-blank name, so the list never receives new_reservation
    // on its own.
    if (!AppUtils.isBlank(restaurantName)) {
      i.putExtra("restaurant_name", restaurantName);
      i.putExtra("new_reservation", newReservationMade);
    }
    // Request 103 makes a RESULT_OK return reopen this list through onActivityResult.
    startActivityForResult(i, 103, null);
    ((BaseActivity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
  }


}
