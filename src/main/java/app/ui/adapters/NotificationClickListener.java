/*
 * Turns a tap on one notification row into navigation by switching on the notification's story
 * type, building an Intent for the matching item, store or web screen and filling its extras.
 * Story payloads reach the target model by a Gson round trip, and a null result marks the tap as
 * going nowhere. Every branch except an unknown type logs an analytics event through the context
 * from NotificationAdapter.getContext(host), cast to BaseActivity, so that context must be one.
 */
package app.ui.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.braravia.asiamalls.activity.ItemDetailsActivity;
import com.braravia.asiamalls.activity.StoreDetailsActivity;
import com.braravia.asiamalls.activity.WebViewActivity;
import com.braravia.asiamalls.model.ArticleItem;
import com.braravia.asiamalls.model.HappeningItem;
import com.braravia.asiamalls.model.Notification;
import com.braravia.asiamalls.model.Store;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import app.callbacks2.BaseActivity;
import sg.com.asiamalls.android.R;

public class NotificationClickListener implements View.OnClickListener {

    public final NotificationAdapter host;
    /**
     * Fixed at construction, so this listener always acts on the same notification.
     */
    public final Notification notification;

    public NotificationClickListener(final NotificationAdapter host, final Notification notification) {
        this.host = host;
        this.notification = notification;
    }

    @Override
    public void onClick(View v) {
        // Set when the story cannot be mapped onto its model; it blocks the launch at the end even
        // though an Intent was already created.
        boolean nowhere = false;
        Intent intent = null;
        Type storeToken, articleItemToken, happeningItemToken;
        String json;
        HappeningItem happeningItem;
        Store store;
        ArticleItem articleItem;
        Bundle bundle = new Bundle();

        // Story type must be non-null, since switching on a null String throws; a type matching no
        // case leaves intent null, so nothing opens.
        switch (notification.getStoryType()) {
            case "NOTI-HAPPENING":
                intent = new Intent(NotificationAdapter.getContext(host), ItemDetailsActivity.class);

                happeningItemToken = new HappeningItemToken(this).getType();
                // The story is serialised and parsed again to map it onto the target model. If the
                // story is null, Gson returns null. A null happening item or store sets nowhere.
                json = new Gson().toJson(notification.getStory());
                happeningItem = new Gson().fromJson(json,
                        happeningItemToken);
                if (happeningItem == null) {
                    nowhere = true;
                    break;
                }

                intent.putExtra("item_story_id", happeningItem.getStoryTypeId());
                intent.putExtra("item_details", new Gson().toJson(happeningItem));

                // Story type id picks the analytics label: 1 news, 2 event, 3 offer; any other id
                // logs nothing but still opens the screen.
                if (happeningItem.getStoryTypeId() == 1) {
                    ((BaseActivity) NotificationAdapter.getContext(host)).logAnalyticsEvent("Notification","Notification  Tap News",false);
                } else if (happeningItem.getStoryTypeId() == 2) {
                    ((BaseActivity) NotificationAdapter.getContext(host)).logAnalyticsEvent("Notification","Notification  Tap Event",false);
                } else if (happeningItem.getStoryTypeId() == 3){
                    ((BaseActivity) NotificationAdapter.getContext(host)).logAnalyticsEvent("Notification","Notification  Tap Offer",false);
                }
                break;
            case "NOTI-STORE":
                intent = new Intent(NotificationAdapter.getContext(host), StoreDetailsActivity.class);

                storeToken = new StoreToken(this).getType();
                json = new Gson().toJson(notification.getStory());
                store = new Gson().fromJson(json, storeToken);
                if (store == null) {
                    nowhere = true;
                    break;
                }
                // The name is replaced with the story's page title after parsing, overriding any
                // name the JSON carried.
                store.setName(notification.getStory().getPageTitle());

                intent.putExtra("store", new Gson().toJson(store));
                ((BaseActivity) NotificationAdapter.getContext(host)).logAnalyticsEvent("Notification","Notification  Tap Store",false);
                break;
            case "NOTI-BLOG":
                intent = new Intent(NotificationAdapter.getContext(host), ItemDetailsActivity.class);

                articleItemToken = new ArticleItemToken(this).getType();
                json = new Gson().toJson(notification.getStory());
                articleItem = new Gson().fromJson(json, articleItemToken);

                if (articleItem != null) {
                    intent.putExtra("item_story_id", articleItem.getStoryTypeId());
                    intent.putExtra("item_details", new Gson().toJson(articleItem));
                    ((BaseActivity) NotificationAdapter.getContext(host)).logAnalyticsEvent("Notification","Notification  Tap Article",false);
                } else {
                    nowhere = true;
                }
                break;
            // URL notifications parse no story, so they never set nowhere and always open the web
            // view with the notification's title and external URL.
            case "NOTI-URL":
                intent = new Intent(NotificationAdapter.getContext(host), WebViewActivity.class);
                intent.putExtra("title", notification.getTitle());
                intent.putExtra("url", notification.getCustomExternalURL());
                ((BaseActivity) NotificationAdapter.getContext(host)).logAnalyticsEvent("Notification","Notification  Tap Url",false);
                break;
            // Announcements only log the tap; intent stays null, so the launch block below is
            // skipped.
            case "NOTI-ANNOUNCE":
                ((BaseActivity) NotificationAdapter.getContext(host)).logAnalyticsEvent("Notification","Notification  Tap Toast",false);
                // do nothing
                break;
        }

        if (!nowhere && intent != null && !notification.getStoryType().equals("NOTI-ANNOUNCE")) {
            // The story type travels as an extra alongside the case-specific extras, so the opened
            // screen can tell which kind of notification led to it.
            bundle.putString("notification_type", notification.getStoryType());
            intent.putExtras(bundle);
            // The transition animations set next are applied right after startActivity, where
            // overridePendingTransition takes effect.
            NotificationAdapter.getContext(host).startActivity(intent);
            ((BaseActivity) NotificationAdapter.getContext(host)).overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }
}
