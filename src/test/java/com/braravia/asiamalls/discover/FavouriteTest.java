/*
 * Follows a signed-in member's favourites and notifications across screens and checks them against
 * the backend. Favouriting is done through the heart on a list row or on the details screen, then
 * confirmed by heldHappenings reading the backend's stored ids and by the favourites screen.
 * Removing goes through the filled heart, which only works once the app itself holds the
 * favourite, so the tests wait for that first. A deleted notification is checked again after
 * leaving for home and coming back, which passes through the consent and start-up screens once
 * more.
 */
package com.braravia.asiamalls.discover;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.ItemDetailsActivity;
import com.braravia.asiamalls.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.screens.FavouriteListFragment;
import app.screens.HappeningListFragment;
import app.screens.HomeFragment;
import app.screens.MainFragment;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavouriteTest extends DiscoverCase {
    @Test
    public void memberFavouritesAnEventAndRemovesItByItsFilledHeart() throws Exception {
        signIn();
        MainActivity main = openMain();
        drawer(main, R.string.nav_menu_title_events);
        idleUntil(() -> content(main) instanceof HappeningListFragment && shown(main).contains("Winter Fashion Week"));
        // The heart is found within the row that shows the title, so the tap favourites that event
        // only.
        tap(rowOf(content(main).getView().findViewById(R.id.list_view), "Winter Fashion Week").findViewById(R.id.img_icon_favourite));
        idleUntil(() -> heldHappenings().equals("[3]"));
        drawer(main, R.string.nav_menu_title_favourites);
        // The favourites screen lists only what was favourited.
        idleUntil(() -> content(main) instanceof FavouriteListFragment && shown(main).contains("Winter Fashion Week"));
        assertFalse(shown(main).contains("Family Craft Weekend"));
        drawer(main, R.string.nav_menu_title_events);
        // its heart shows filled once the app holds the favourite
        DataController app = (DataController) main.getApplication();
        // Waiting for the app's own record matters: tapped before it, the heart would add the
        // favourite again instead of removing it.
        idleUntil(() -> content(main) instanceof HappeningListFragment && shown(main).contains("Winter Fashion Week") && app.happeningFavourites.containsKey(3));
        tap(rowOf(content(main).getView().findViewById(R.id.list_view), "Winter Fashion Week").findViewById(R.id.img_icon_favourite));
        idleUntil(() -> heldHappenings().equals("[]"));
        drawer(main, R.string.nav_menu_title_favourites);
        // The empty text is read from the string resource rather than written out.
        idleUntil(() -> content(main) instanceof FavouriteListFragment && shown(main).contains(main.getString(R.string.favourite_empty)));
    }

    @Test
    public void memberRemovesAHeldFavouriteByTheFilledHeartOnItsDetails() throws Exception {
        // Starts signed in with event 3 already held on the backend and in the app.
        MainActivity main = openMainHolding(3);
        drawer(main, R.string.nav_menu_title_favourites);
        idleUntil(() -> content(main) instanceof FavouriteListFragment && shown(main).contains("Winter Fashion Week"));
        tap(content(main).getView(), "Winter Fashion Week");
        ItemDetailsActivity details = follow(main, ItemDetailsActivity.class);
        ImageView heart = details.findViewById(R.id.img_icon_favourite);
        // The heart is checked by the resource its drawable was made from: filled gold while held.
        assertEquals(R.mipmap.img_icon_favourite_gold, shadowOf(heart.getDrawable()).getCreatedFromResId());
        tap(heart);
        // The outline shows straight after the tap, before the backend's removal below is
        // confirmed.
        assertEquals(R.mipmap.img_icon_favourite_gold_outline, shadowOf(heart.getDrawable()).getCreatedFromResId());
        idleUntil(() -> heldHappenings().equals("[]"));
    }

    @Test
    public void memberReadsAndDeletesANotification() throws Exception {
        signIn();
        MainActivity main = openMain();
        drawer(main, R.string.nav_menu_title_notifications);
        idleUntil(() -> content(main) instanceof MainFragment && shown(main).contains("Holiday hours"));
        assertTrue(shown(main).contains("Noodle House is open"));
        View list = ((android.view.ViewGroup) content(main).getView()).getChildAt(0);
        // Pending work is let finish before the long click, as Ui.click does before it clicks.
        settle();
        // A long click on the row opens a confirmation dialog, and its positive button deletes.
        rowOf(list, "Holiday hours").performLongClick();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        idleUntil(() -> !shown(main).contains("Holiday hours"));
        drawer(main, R.string.nav_menu_title_home);
        // home asks for consent again
        idleUntil(() -> content(main) instanceof HomeFragment);
        // The consent screen is handled before start-up here, the reverse of openMain.
        awaitConsentScreen(main);
        awaitStartUp(main);
        drawer(main, R.string.nav_menu_title_notifications);
        idleUntil(() -> content(main) instanceof MainFragment && shown(main).contains("Noodle House is open"));
        // The deleted notification stays gone after the list reloads.
        assertFalse(shown(main).contains("Holiday hours"));
    }
}
