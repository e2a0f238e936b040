/*
 * Queue landing screen: shows how many booking queues the stored profile has, plus entries to view
 * them or start a new one. A ReservationsFragment supplies the mall list and the selected mall
 * index. Starting a new queue passes the selected mall's key name to AvailableQueueActivity under
 * request code 105. When that returns RESULT_OK, the queue list opens right away. The count is
 * refreshed when the view is created and on every resume.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.asiamalls.activity.AvailableQueueActivity;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.QueueListActivity;
import com.braravia.asiamalls.model.BookingItem;
import com.braravia.asiamalls.model.Profile;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class ReservationFragment extends BaseFragment {

    public TextView reservationLabel;
    public ImageView bgImage;
    public TextView totalReservationsText, viewAllLabel;

    public LinearLayout currentReservationPanel;

    public Button newReservationButton;
    public ReservationsFragment presenter;

    /**
     * The presenter reaches this fragment only through this constructor. ValidFragment silences
     * Android's lint rule that fragments need a public no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public ReservationFragment(ReservationsFragment reservationsFragment) {
        this.presenter = reservationsFragment;
    }

    /**
     * Static pass-throughs that let click listeners such as ReserveClickListener reach this
     * fragment's presenter and screens.
     */
    public static void showQueueList(ReservationFragment fragment) {
        fragment.openQueueList();
    }

    public static ReservationsFragment getPresenter(ReservationFragment fragment) {
        return fragment.presenter;
    }

    public static void openAvailableQueues(ReservationFragment fragment) {
        fragment.openAvailableQueue();
    }

    @Override
    public void loadData() {
    }

    /**
     * Returns early when detached, because getString and the bound views need an attached
     * fragment. A null profile or null queue array counts as 0. Counts of 0 and 1 both use
     * title_queue, and only 2 or more use title_queues.
     */
    public final void updateQueueCount() {

        if (!isAdded()) {
            return;
        }

        Profile profile = AppUtils.getProfile(context);

        int size = 0;
        BookingItem[] queues = null;

        if (profile != null) {
            queues = profile.getBookingQueues();
        }

        if (queues != null) {
            size = queues.length;
        }

        totalReservationsText.setText(String.valueOf(size));
        reservationLabel.setText(getString(size > 1 ? R.string.title_queues : R.string.title_queue));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 105 is the request code of openAvailableQueue. This animation call comes after the one
        // inside openQueueList, so it is the last one requested for that launch.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            openQueueList();

            ((BaseActivity) context).overridePendingTransition(R.anim.left_to_right, R.anim.stay);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = inflater.inflate(R.layout.reservation_fragment, container, false);
        ((MainActivity) this.context).setToolbarTitle(context.getString(R.string.page_title_reservations));
        ((MainActivity) this.context).invalidateOptionsMenu();
        this.setHasOptionsMenu(true);

        // Views are bound and listeners attached only while attached. updateQueueCount uses the
        // same check, so it never touches unbound views.
        if (isAdded()) {

            // UI

            TextView infoLabel = (TextView) rootView.findViewById(R.id.txt_lbl_reservation_info);
            TextView viewReservationsLabel = (TextView) rootView.findViewById(R.id.lbl_view_reservations);

            ImageView leftIcon = (ImageView) rootView.findViewById(R.id.img_left_icon);
            TextView menuTitle = (TextView) rootView.findViewById(R.id.txt_menu_title);
            TextView menuDesc = (TextView) rootView.findViewById(R.id.txt_menu_desc);

            reservationLabel = (TextView) rootView.findViewById(R.id.txt_reservation_lbl);
            currentReservationPanel = (LinearLayout) rootView.findViewById(R.id.panel_current_reservation);
            bgImage = (ImageView) rootView.findViewById(R.id.img_bg);
            totalReservationsText = (TextView) rootView.findViewById(R.id.txt_total_reservations);
            TextView title = (TextView) rootView.findViewById(R.id.txt_title_reservation_date_time);
            // viewAllLabel uses the same id as viewReservationsLabel above, so both names refer to
            // one view: its text is set through one and its click listener through the other.
            viewAllLabel = (TextView) rootView.findViewById(R.id.lbl_view_reservations);
            newReservationButton = (Button) rootView.findViewById(R.id.btn_new_reservation);

            newReservationButton.setText(this.context.getString(R.string.title_new_queue));

            infoLabel.setText(this.context.getString(R.string.title_queues_desc));
            viewReservationsLabel.setText(this.context.getString(R.string.title_view_queue));

            c.w.a.D.a(this.context).a(R.mipmap.img_icon_group_gold).a(leftIcon, null);

            menuTitle.setText(this.context.getString(R.string.title_current_queues));
            menuDesc.setText(this.context.getString(R.string.title_view_all_queues));

            bgImage.setImageResource(R.mipmap.img_bg_queue);

            // handler
            viewAllLabel.setOnClickListener(new ReservationsClickListener(this));
            currentReservationPanel.setOnClickListener(new ActionClickListener(this));
            // ReserveClickListener reloads the malls instead of navigating when none are loaded
            // yet.
            newReservationButton.setOnClickListener(new ReserveClickListener(this));
        }

        updateQueueCount();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        updateQueueCount();
    }

    /**
     * Request code 104 gets no handling in onActivityResult, which only reacts to 105.
     */
    public final void openQueueList() {
        Intent intent = new Intent(this.context, QueueListActivity.class);
        this.startActivityForResult(intent, 104);
        ((BaseActivity) this.context).overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Needs a non-empty presenter mall list and a valid selectedMallPosition. ReserveClickListener
     * checks for an empty list before calling this.
     */
    public final void openAvailableQueue() {

        Intent intent = new Intent(this.context, AvailableQueueActivity.class);
        intent.putExtra("type", "QUEUE");
        intent.putExtra("code", this.presenter.mallList.get(this
                .presenter.selectedMallPosition)
                .getKeyName());
        this.startActivityForResult(intent, 105, null);
        ((BaseActivity) this.context).overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
