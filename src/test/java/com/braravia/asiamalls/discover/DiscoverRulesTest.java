/*
 * Checks the rules the discover screens enforce. Guests meet a membership gate for favourites,
 * notifications and the favourite heart. A member's favourites stay in step with the backend even
 * when changed elsewhere. The widget selector insists on exactly four and the preference screen on
 * at least one choice. Events follow saved interests, an empty offer category says so, and "All
 * Malls" clears the chosen mall. Notifications and pushes open what they point at, or nothing once
 * that item is gone from the backend. Tests use DiscoverCase helpers; some edit the backend's data
 * or the member's favourites through asMember before opening the app.
 */
package com.braravia.asiamalls.discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.ItemDetailsActivity;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.MallSelectorActivity;
import com.braravia.asiamalls.activity.PreferenceActivity;
import com.braravia.asiamalls.activity.StoreDetailsActivity;
import com.braravia.asiamalls.activity.WebViewActivity;
import com.braravia.asiamalls.activity.WidgetSelectorActivity;
import com.braravia.asiamalls.model.PreferenceOption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.screens.FavouriteListFragment;
import app.screens.HappeningListFragment;
import app.screens.HomeFragment;
import app.screens.MainFragment;
import app.screens.OffersFragment;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiscoverRulesTest extends DiscoverCase {
    /**
     * Returns the content text of the most recent dialog, asserting it is still showing; the gate
     * rows are told apart only by this text.
     */
    static String gate() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.txt_dialog_content)).getText().toString();
    }

    @Test
    public void guestsGetTheMembershipGateForFavouritesAndNotifications() throws Exception {
        MainActivity main = openMain();
        drawer(main, R.string.nav_menu_title_favourites);
        assertEquals(main.getString(R.string.non_member_favourite_dialog_content), gate());
        drawer(main, R.string.nav_menu_title_notifications);
        // The second gate is the newest dialog, so gate reads it and not the first.
        assertEquals(main.getString(R.string.non_member_notification_dialog_content), gate());
        // After pending main-thread work runs, the home screen is still the content: neither gated
        // row replaced it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(content(main) instanceof HomeFragment);
    }

    @Test
    public void guestFavouritingAnEventGetsTheMembershipGate() throws Exception {
        MainActivity main = openMain();
        drawer(main, R.string.nav_menu_title_events);
        idleUntil(() -> shown(main).contains("Family Craft Weekend"));
        tap(content(main).getView().findViewById(R.id.list_view), "Family Craft Weekend");
        ItemDetailsActivity details = follow(main, ItemDetailsActivity.class);
        tap(details.findViewById(R.id.img_icon_favourite));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The gate carries a sign-up button, which is what marks it as the membership dialog.
        assertTrue(dialogView(R.id.btn_sign_up) != null);
    }

    @Test
    public void memberUnfavouritesAnEventAgain() throws Exception {
        // Starts as a member whose favourites on the backend already hold event 4.
        MainActivity main = openMainHolding(4);
        DataController app = (DataController) main.getApplication();
        // removed on another device: the list's own ask for the favourites shows it, and can't then undo the taps
        asMember("DELETE", "/favourites/4/2");
        drawer(main, R.string.nav_menu_title_events);
        // The wait includes the app no longer holding event 4, so the heart taps below act on the
        // backend's current state.
        idleUntil(() -> content(main) instanceof HappeningListFragment && shown(main).contains("Winter Fashion Week") && !app.happeningFavourites.containsKey(4));
        View list = content(main).getView().findViewById(R.id.list_view);
        // This tap favourites the row's event; the backend then holds id 3 alone, which also shows
        // event 4 stayed removed.
        tap(rowOf(list, "Winter Fashion Week").findViewById(R.id.img_icon_favourite));
        idleUntil(() -> heldHappenings().equals("[3]"));
        // A second tap on the same heart must remove it again, which needs the app to have
        // recorded the first tap.
        tap(rowOf(list, "Winter Fashion Week").findViewById(R.id.img_icon_favourite));
        idleUntil(() -> heldHappenings().equals("[]"));
        drawer(main, R.string.nav_menu_title_favourites);
        // With nothing left on the backend, the favourites screen shows its empty text.
        idleUntil(() -> content(main) instanceof FavouriteListFragment && shown(main).contains("You have no favourites yet."));
    }

    @Test
    public void widgetSelectionNeedsExactlyFour() throws Exception {
        WidgetSelectorActivity widgets = Robolectric.buildActivity(WidgetSelectorActivity.class).setup().get();
        // The saved selection is already full, so picking another widget is refused with a toast.
        tap(widgets.findViewById(R.id.list_view_widget), "What's On");
        assertEquals("You have reached the maximum number of widgets.", ShadowToast.getTextOfLatestToast());
        // Unpicking one leaves three, so the save below is refused and the screen stays open.
        tap(widgets.findViewById(R.id.list_view_widget), "Offers");
        tapMenu(widgets, R.id.action_save);
        assertEquals("Please select four widgets.", ShadowToast.getTextOfLatestToast());
        assertFalse(widgets.isFinishing());
        // The saved widgets keep key 6, which HomeTest shows is dropped when Offers is swapped
        // out, so the refused save stored nothing.
        assertTrue(AppUtils.getWidgets(widgets).containsKey(6));
    }

    @Test
    public void preferencesNeedAChoiceBeforeNext() throws Exception {
        Intent intent = new Intent().putExtra("show_skip", false).putExtra("is_first_launch", false);
        PreferenceActivity prefs = Robolectric.buildActivity(PreferenceActivity.class, intent).setup().get();
        // Next is pressed with nothing picked.
        tapMenu(prefs, R.id.action_preference_next);
        assertEquals("Please select at least one item.", ShadowToast.getTextOfLatestToast());
        // The pager stays on its first page after the refusal.
        assertEquals(0, prefs.viewPager.getCurrentItem());
    }

    @Test
    public void whatsOnForYouFollowsMyInterests() throws Exception {
        // The interest is stored before the main screen starts, so the events list is built from
        // it on first load.
        AppUtils.saveShoppingInterest(org.robolectric.RuntimeEnvironment.getApplication(), new PreferenceOption(3));
        MainActivity main = openMain();
        drawer(main, R.string.nav_menu_title_events);
        idleUntil(() -> content(main) instanceof HappeningListFragment && shown(main).contains("Winter Fashion Week"));
        assertFalse(shown(main).contains("Family Craft Weekend"));
        // Choosing "All" in the filter widens the list past the saved interest.
        ContentTest.filter(main, "All");
        idleUntil(() -> shown(main).contains("Family Craft Weekend"));
    }

    @Test
    public void offersOfACategoryWithNoneSayNoOffers() throws Exception {
        MainActivity main = openMain();
        drawer(main, R.string.nav_menu_title_offers);
        idleUntil(() -> content(main) instanceof OffersFragment && shown(main).contains("20% Off Winter Coats"));
        // The backend holds no offers in this category, so the list shows its empty message.
        ContentTest.filter(main, "Family");
        idleUntil(() -> shown(main).contains("No offers found."));
        assertFalse(shown(main).contains("20% Off Winter Coats"));
    }

    @Test
    public void choosingAllMallsClearsTheMall() throws Exception {
        MainActivity main = openMain();
        // A mall is chosen first so that clearing it can be seen.
        chooseMall(main, "Harbour One");
        tapMenu(main, R.id.action_mall_selection);
        MallSelectorActivity again = follow(main, MallSelectorActivity.class);
        tap(again.findViewById(R.id.panel_all_malls));
        // The selector's result carries no data; choosing all malls is read from what the selector
        // stored.
        shadowOf(main).receiveResult(again.getIntent(), Activity.RESULT_OK, null);
        // No mall stays selected, and the toolbar falls back to the all-malls title.
        assertNull(AppUtils.getSelectedMall(main));
        assertTrue(texts(main.findViewById(R.id.tool_bar)).contains("All Malls"));
    }

    /** Opens the notifications from the side menu and returns their list once it shows. */
    private static View notifications(MainActivity main) throws InterruptedException {
        drawer(main, R.string.nav_menu_title_notifications);
        idleUntil(() -> content(main) instanceof MainFragment && shown(main).contains("Noodle House is open"));
        // The notification list is the first child of the fragment's root view.
        return ((ViewGroup) content(main).getView()).getChildAt(0);
    }

    @Test
    public void notificationsOpenWhatTheyPointAt() throws Exception {
        // Notifications are member-only, so the member signs in before the main screen starts.
        signIn();
        MainActivity main = openMain();
        View list = notifications(main);
        tap(list, "Noodle House is open");
        assertTrue(texts(follow(main, StoreDetailsActivity.class).getWindow().getDecorView()).contains("Noodle House"));
        // The same list is reused after the store screen opened; a link notification opens the web
        // screen with its address.
        tap(list, "Your rewards");
        assertEquals("https://rewards.example/membership", follow(main, WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void aNotificationWhoseEventOrStoreIsGoneOpensNothing() throws Exception {
        // The event and store are removed from the backend's data before sign-in, so the
        // notifications still name them but nothing can be loaded for them.
        server.data.list("happenings").remove(server.data.find("happenings", "id", "3"));
        server.data.list("stores").remove(server.data.find("stores", "id", "2"));
        signIn();
        MainActivity main = openMain();
        View list = notifications(main);
        tap(list, "Winter Fashion Week");
        tap(list, "Noodle House is open");
        // Neither tap started any activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPushOpensItsEvent() throws Exception {
        // A push starts the details screen directly with the event id and the notification
        // payload.
        Intent push = new Intent().putExtra("id", 1).putExtra("notification", "{\"id\":1}");
        ItemDetailsActivity details = Robolectric.buildActivity(ItemDetailsActivity.class, push).setup().get();
        // The title arrives after the event loads from the backend, so it is waited for.
        idleUntil(() -> ((TextView) details.findViewById(R.id.txt_title)).getText().toString().equals("Winter Fashion Week"));
    }

    @Test
    public void aPushToTheOpenAppOpensItsLink() throws Exception {
        MainActivity main = openMain();
        // A push arriving while the app is open comes through onNewIntent; a payload of the link
        // type carries the address to open.
        main.onNewIntent(new Intent().putExtra("notification",
                "{\"story_type\":\"NOTI-URL\",\"title\":\"Your rewards\",\"custom_external_url\":\"https://rewards.example/membership\"}"));
        assertEquals("https://rewards.example/membership", follow(main, WebViewActivity.class).getIntent().getStringExtra("url"));
    }
}
