/*
 * Drives store discovery as a guest through the main screen. It covers the store locator list and
 * its search filter, the store details screen reached from a row, the call action on a store's
 * phone row, and the side menu search over both stores and events. Each test opens its own main
 * activity, then waits until the expected names are shown before it acts or asserts.
 */
package com.braravia.asiamalls.discover;

import android.content.Intent;
import android.widget.EditText;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.ItemDetailsActivity;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.StoreDetailsActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.screens.StoreLocatorFragment;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreTest extends DiscoverCase {
    @Test
    public void guestFindsAStoreInTheLocator() throws Exception {
        MainActivity main = openMain();
        drawer(main, R.string.nav_menu_title_store_locator);
        // Urban Threads must be listed first, so that its later disappearance shows the "Noodle"
        // filter took effect rather than the list still being empty.
        idleUntil(() -> content(main) instanceof StoreLocatorFragment && shown(main).contains("Urban Threads"));
        ((EditText) content(main).getView().findViewById(R.id.edit_txt_search_filter)).setText("Noodle");
        idleUntil(() -> !shown(main).contains("Urban Threads"));
        tap(content(main).getView().findViewById(R.id.list_view), "Noodle House");
        StoreDetailsActivity store = follow(main, StoreDetailsActivity.class);
        assertTrue(texts(store.getWindow().getDecorView()).contains("Noodle House"));
        assertTrue(texts(store.findViewById(R.id.list_view)).contains("Glow Beauty"));
    }

    @Test
    public void guestCallsAStore() throws Exception {
        DataController app = (DataController) openMain().getApplication();
        // storesById is filled only after start-up, so the test waits for store 2 before reading
        // it; get(2) would give null before then.
        idleUntil(() -> app.storesById.containsKey(2));
        // The details screen takes its store as a JSON string under the "store" extra, so the test
        // serializes the loaded store with Gson instead of navigating to it.
        Intent intent = new Intent().putExtra("store", new Gson().toJson(app.storesById.get(2)));
        StoreDetailsActivity store = Robolectric.buildActivity(StoreDetailsActivity.class, intent).setup().get();
        tap(store.findViewById(R.id.phone_layout));
        Intent call = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The scheme-specific part is the dialed number without the URI's scheme, so only the
        // store's phone number itself is compared.
        assertEquals("+6561000002", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void guestSearchesStoresAndEventsFromTheSideMenu() throws Exception {
        MainActivity main = openMain();
        main.<EditText>findViewById(R.id.edit_txt_search_filter).setText("Harbour");
        // The side menu search fills two lists, with events in navSearchFilterList2 and stores in
        // navSearchFilterList. Waiting for both keeps the tap from acting on a half-filled result.
        idleUntil(() -> texts(main.findViewById(R.id.navSearchFilterList2)).contains("Harbour Lights Festival")
                && texts(main.findViewById(R.id.navSearchFilterList)).contains("Harbour Cafe"));
        tap(main.findViewById(R.id.navSearchFilterList2), "Harbour Lights Festival");
        ItemDetailsActivity details = follow(main, ItemDetailsActivity.class);
        assertEquals("Harbour Lights Festival", details.<android.widget.TextView>findViewById(R.id.txt_title).getText().toString());
    }
}
