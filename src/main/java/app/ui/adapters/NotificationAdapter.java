/*
 * ListView adapter for notifications that also drives their deletion. Each row shows the unescaped
 * title and description, an update time and an icon chosen by story type, and gets click and
 * long-click listeners bound to its notification. A long press leads through
 * NotificationLongClickListener and NegativeDeleteClickListener to sendDeleteRequest, whose
 * NotificationDeleteCallback removes the item by id and closes the progress dialog. The context
 * must be a BaseActivity whose application context is a DataController.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Notification;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;

import app.api.request.NotificationDeleteRequest;
import app.callbacks2.BaseActivity;
import app.tracking.SdkUtil;
import app.util.AppUtils;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.k_2;
import c.s.a.a.e.b.c_2;
import sg.com.asiamalls.android.R;

public class NotificationAdapter extends BaseAdapter {
    public Context context;
    public List<Notification> notifications;

    public NotificationAdapter(Context context, List<Notification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView index the list directly.
        return notifications != null ? notifications.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Notification notification = notifications.get(position);
        NotificationViewHolder holder;

        if (convertView == null) {
            holder = new NotificationViewHolder();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.notification_item, parent, false);

            holder.title = (TextView) convertView.findViewById(R.id.notification_title);
            holder.description = (TextView) convertView.findViewById(R.id.notification_description);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.logo = (ImageView) convertView.findViewById(R.id.notification_logo);
            holder.mainPanel = (LinearLayout) convertView.findViewById(R.id.notification_main_panel);

            convertView.setTag(holder);
        } else {
            holder = (NotificationViewHolder) convertView.getTag();
        }

        AppUtils.getLastNotificationId(context);

        // The background is reset on every bind because the row view may be recycled from another
        // position.
        holder.mainPanel.setBackgroundColor(context.getResources().getColor(R.color.white));

        if (notification != null) {
            // unescapeJava turns Java-style escapes stored in the text, such as a backslash
            // followed by n, into the characters they encode, so they show as line breaks rather
            // than literal backslashes.
            holder.title.setText(StringEscapeUtils.unescapeJava(notification.getTitle()));
            holder.description.setText(StringEscapeUtils.unescapeJava(notification.getDescription()));

            // A blank timestamp clears the text so a recycled row does not keep an earlier time.
            if (AppUtils.isBlank(notification.getUpdatedAt())) {
                holder.time.setText("");
            } else {
                if (a.b.k.a.D.k(notification.getUpdatedAt())) {
                    // The separator is quoted so the space is matched literally. Only the part
                    // before the first space is passed on; for "A B", only "A" is shown.
                    String[] dateTime = notification.getUpdatedAt().split(Pattern.quote(" "));

                    holder.time.setText(a.b.k.a.D.l(dateTime[0]));
                } else {
                    holder.time.setText(a.b.k.a.D.e(notification.getUpdatedAt()));
                }
            }

            String storyType = notification.getStoryType();

            // Only these five codes set an icon; any other code leaves the ImageView's current
            // image as it is.
            switch (storyType) {
                case "NOTI-ANNOUNCE":
                    holder.logo.setImageResource(R.mipmap.img_icon_18_notifications_gold);
                    break;

                case "NOTI-HAPPENING":
                    // A happening whose story has type id 3 gets the offers icon; a null story or
                    // any other id gets the events icon.
                    if (notification.getStory() != null && notification.getStory().getStoryTypeId() == 3) {
                        holder.logo.setImageResource(R.mipmap.img_icon_18_offers_gold);
                    } else {
                        holder.logo.setImageResource(R.mipmap.img_icon_18_events_gold);
                    }

                    break;

                case "NOTI-BLOG":
                    holder.logo.setImageResource(R.mipmap.img_icon_18_lifestyle_gold);
                    break;

                case "NOTI-STORE":
                    holder.logo.setImageResource(R.mipmap.img_icon_18_storelocator_gold);
                    break;

                case "NOTI-URL":
                    holder.logo.setImageResource(R.mipmap.img_icon_18_web_gold);
                    break;
            }

            // Listeners are replaced on every bind so a recycled row acts on the notification it
            // now shows.
            convertView.setOnClickListener(new NotificationClickListener(this, notification));
            convertView.setOnLongClickListener(new NotificationLongClickListener(this, notification));
        }

        return convertView;
    }

    public void setEditMode(boolean edit) {
    }
    public static void deleteNotification(NotificationAdapter adapter, Notification notification) {
        adapter.sendDeleteRequest(notification);
    }
    public static Context getContext(NotificationAdapter adapter) {
        return adapter.context;
    }
    /**
     * Matches by id, removes only the first match and refreshes the list. If no id matches, the
     * list is unchanged and no refresh happens.
     */
    public static void removeNotification(NotificationAdapter adapter, Notification notification) {
        for (int i = 0; i < adapter.notifications.size(); i++) {
            if (adapter.notifications.get(i).getId() == notification.getId()) {
                adapter.notifications.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
    /**
     * Wraps the notification in a NotificationDeleteRequest with SdkUtil's retry policy. It then
     * passes that request, with a callback holding this notification, to the manager from the
     * application's ensureSpiceManager().
     */
    public final void sendDeleteRequest(Notification notification) {
        k_2 deleteRequest = new NotificationDeleteRequest(context, notification);
        deleteRequest.i = SdkUtil.createRetryPolicy();

        ((DataController) context.getApplicationContext())
                .ensureSpiceManager()
                .a(deleteRequest, null, -1L, new NotificationDeleteCallback(notification));
    }
    static class NotificationViewHolder {
        public LinearLayout mainPanel;
        public ImageView logo;
        public TextView time;
        public TextView title;
        public TextView description;

        public NotificationViewHolder() {
        }
    }

    /**
     * An inner class, so it reaches the adapter through NotificationAdapter.this and removes the
     * notification it was created with.
     */
    private class NotificationDeleteCallback implements c_2 {
        public Notification notification;

        public NotificationDeleteCallback(Notification notification) {
            this.notification = notification;
        }

        @Override
        public void a(Object response) {
            Notification deletedNotification = (Notification) response;

            removeNotification(NotificationAdapter.this, notification);
            ((BaseActivity) getContext(NotificationAdapter.this)).dismissProgressDialog();
        }

        /**
         * Hands the received object to SdkUtil.buildServerError and still closes the progress
         * dialog, so the dialog is dismissed on both callback methods.
         */
        @Override
        public void a(d_2 e) {
            SdkUtil.buildServerError(getContext(NotificationAdapter.this), e);
            ((BaseActivity) getContext(NotificationAdapter.this)).dismissProgressDialog();
        }
    }
}
