/*
 * Drives the main screen's content lists as a returning user: events, offers and articles are
 * checked for which items show before and after a category filter or a mall pick, and an event's
 * details are checked for its related events and its calendar hand-off. Each test starts with
 * openMain, opens a section from the side menu, then waits with idleUntil until the fragment and
 * its backend data have loaded before it asserts anything. filter is shared with
 * DiscoverRulesTest: it opens the filter selector from the shown list, picks an option and passes
 * the selector's result back to the main activity by hand.
 */
package com.braravia.asiamalls.discover;

import android.app.Activity;
import android.content.Intent;

import com.braravia.asiamalls.activity.FilterSelectorActivity;
import com.braravia.asiamalls.activity.ItemDetailsActivity;
import com.braravia.asiamalls.activity.MainActivity;

import org.junit.Test;

import app.screens.ArticleListFragment;
import app.screens.HappeningListFragment;
import app.screens.OffersFragment;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContentTest extends DiscoverCase {
    /** Opens the filter of the list shown, taps {@code option} and hands the result back. */
    static void filter(MainActivity main, String option) throws InterruptedException {
        // The filter text is looked up in the current content fragment's view, so the list must
        // already be open and loaded before this is called.
        tap(content(main).getView().findViewById(R.id.txt_filter_article));
        FilterSelectorActivity filters = follow(main, FilterSelectorActivity.class);
        // The option is matched by its exact shown text, rows of the selector's list included; if
        // no row shows it, rowOf fails with every text that is shown.
        tap(filters.findViewById(R.id.filter_list_view), option);
        assertTrue(filters.isFinishing());
        // The selector's start intent, RESULT_OK and the intent it set as its result are fed to
        // the main activity's result handling through its shadow, as the system would do when the
        // selector finishes.
        shadowOf(main).receiveResult(filters.getIntent(), Activity.RESULT_OK, shadowOf(filters).getResultIntent());
    }

    @Test
    public void guestBrowsesWhatsOnAndFiltersEvents() throws Exception {
        MainActivity main = openMain();
        drawer(main, R.string.nav_menu_title_events);
        // The list fills from the backend after the fragment appears, so the wait covers both the
        // fragment type and a known title.
        idleUntil(() -> content(main) instanceof HappeningListFragment && shown(main).contains("Riverside Reopens Level 3"));
        assertTrue(shown(main).contains("Family Craft Weekend"));
        assertFalse(shown(main).contains("20% Off Winter Coats"));
        filter(main, "Events");
        // Filtering to Events drops this item while the item asserted next stays.
        idleUntil(() -> !shown(main).contains("Riverside Reopens Level 3"));
        assertTrue(shown(main).contains("Family Craft Weekend"));
    }

    @Test
    public void guestBrowsesOffersAndFiltersByCategory() throws Exception {
        MainActivity main = openMain();
        drawer(main, R.string.nav_menu_title_offers);
        idleUntil(() -> content(main) instanceof OffersFragment && shown(main).contains("20% Off Winter Coats"));
        assertTrue(shown(main).contains("Gadget Trade-In Deal"));
        assertFalse(shown(main).contains("Winter Fashion Week"));
        filter(main, "Electronics");
        idleUntil(() -> !shown(main).contains("20% Off Winter Coats"));
        assertTrue(shown(main).contains("Gadget Trade-In Deal"));
    }

    @Test
    public void guestPicksAMallInOffersAndSeesItsOffers() throws Exception {
        MainActivity main = openMain();
        drawer(main, R.string.nav_menu_title_offers);
        idleUntil(() -> content(main) instanceof OffersFragment && shown(main).contains("20% Off Winter Coats"));
        // Uses the list's own mall picker menu item rather than the toolbar's general one.
        chooseMall(main, R.id.action_store_locator_mall_selection, "Harbour One");
        // The list reloads for the new mall, so the wait needs both the new mall's offer present
        // and the earlier one gone.
        idleUntil(() -> shown(main).contains("Gadget Trade-In Deal") && !shown(main).contains("20% Off Winter Coats"));
    }

    @Test
    public void guestReadsLifestyleArticles() throws Exception {
        MainActivity main = openMain();
        // no menu row or widget leads here any more (widget 3 is normalised away); opened as the menu branch does
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new ArticleListFragment()).commit();
        idleUntil(() -> content(main) instanceof ArticleListFragment && shown(main).contains("Ten Looks for the Season"));
        assertTrue(shown(main).contains("Weekend Fun with Kids"));
        // The same category filter is applied here to articles.
        filter(main, "Electronics");
        idleUntil(() -> !shown(main).contains("Ten Looks for the Season"));
        assertTrue(shown(main).contains("Smart Home Gadgets Guide"));
    }

    @Test
    public void guestReadsAnEventAndAddsItToTheCalendar() throws Exception {
        MainActivity main = openMain();
        drawer(main, R.string.nav_menu_title_events);
        idleUntil(() -> shown(main).contains("Family Craft Weekend"));
        tap(content(main).getView().findViewById(R.id.list_view), "Family Craft Weekend");
        ItemDetailsActivity details = follow(main, ItemDetailsActivity.class);
        assertEquals("Family Craft Weekend", details.<android.widget.TextView>findViewById(R.id.txt_title).getText().toString());
        // The related events panel fills after the details screen opens, so this is waited for
        // rather than asserted at once.
        idleUntil(() -> texts(details.findViewById(R.id.panel_related_happening)).contains("Winter Fashion Week"));
        tap(details.findViewById(R.id.calendar_btn));
        // getNextStartedActivity returns the intent the calendar button started, which must be an
        // edit intent carrying the event's title.
        Intent calendar = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        assertEquals("Family Craft Weekend", calendar.getStringExtra("title"));
    }
}
