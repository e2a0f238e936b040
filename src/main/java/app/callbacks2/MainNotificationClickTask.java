/*
 * Handles the side menu's notification entry, reaching the activity through its navigation
 * adapter's context. Users without a profile get a membership dialog instead. For other users the
 * tap is logged, the new-notification flag is cleared, and the main content is replaced with a
 * MainFragment. The last view holder's icon is then reset before the list is redrawn.
 */
package app.callbacks2;

import android.support.v4.app.FragmentTransaction;

import com.braravia.asiamalls.activity.MainActivity;

import app.dialog2.MembershipDialog;
import app.screens.MainFragment;
import app.ui.adapters.NavDrawerAdapter;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class MainNotificationClickTask implements Runnable {

    public final MainActivity activity;

    public MainNotificationClickTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NavDrawerAdapter adapter = activity.navMenuAdapter;
        if (!AppUtils.hasProfile(adapter.context)) {
            // The context is cast to BaseActivity, so the adapter must be built with an activity
            // of that type.
            new MembershipDialog((BaseActivity) adapter.context, "notification",
                    adapter.context.getString(R.string.non_member_notification_dialog_content)).show();
        } else {
            ((BaseActivity) adapter.context).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap Notification", false);

            adapter.notificationItem.setHasNewPushNotification(false);
            FragmentTransaction transaction = ((MainActivity) adapter.context).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_content, new MainFragment());
            transaction.commit();

            adapter.lastViewHolder.icon.setImageResource(R.mipmap.img_icon_notifications);
            adapter.notifyDataSetChanged();
        }
    }
}
