/*
 * Covers the home screen and its settings: picking a mall, the member dashboard and a widget's
 * link, customising the home widgets, and setting shopping preferences. Screens are either reached
 * through openMain or built directly with Robolectric and driven by tap and tapMenu.
 * swapOffersForWhatsOn prepares an unsaved widget change that one test saves and another abandons,
 * and each then checks what AppUtils has stored.
 */
package com.braravia.asiamalls.discover;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.MallSelectorActivity;
import com.braravia.asiamalls.activity.PreferenceActivity;
import com.braravia.asiamalls.activity.WidgetSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.screens.StoreLocatorFragment;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends DiscoverCase {
    @Test
    public void guestChoosesAMall() throws Exception {
        MainActivity main = openMain();
        MallSelectorActivity selector = chooseMall(main, "Harbour One");
        // Picking a mall finishes the selector.
        assertTrue(selector.isFinishing());
        View malls = selector.findViewById(R.id.gridview_malls);
        // Only malls other than the chosen one show the not-available overlay.
        assertEquals(View.GONE, rowOf(malls, "Harbour One").findViewById(R.id.overlay_not_available).getVisibility());
        assertEquals(View.VISIBLE, rowOf(malls, "Lakeview Park").findViewById(R.id.overlay_not_available).getVisibility());
        // The choice is stored and the toolbar shows its name.
        assertEquals("Harbour One", AppUtils.getSelectedMall(main).getFullName());
        assertTrue(texts(main.findViewById(R.id.tool_bar)).contains("Harbour One"));
    }

    @Test
    public void memberSeesDashboardAndOpensAWidget() throws Exception {
        signIn();
        MainActivity main = openMain();
        // These texts appear only once the dashboard has loaded for the signed-in member.
        assertTrue(shown(main).contains("Hello, Mei"));
        assertTrue(shown(main).contains("2,500"));
        // Tapping the Store Finder widget replaces the content with the store locator.
        tap(content(main).getView(), "Store Finder");
        idleUntil(() -> content(main) instanceof StoreLocatorFragment);
    }

    /** Signs the member in, opens the widget selector and swaps Offers for What's On, unsaved. */
    private static WidgetSelectorActivity swapOffersForWhatsOn() throws Exception {
        signIn();
        WidgetSelectorActivity widgets = Robolectric.buildActivity(WidgetSelectorActivity.class).setup().get();
        // Offers is unpicked before What's On is picked; the other order would hit the
        // full-selection toast DiscoverRulesTest checks.
        tap(widgets.findViewById(R.id.list_view_widget), "Offers");
        tap(widgets.findViewById(R.id.list_view_widget), "What's On");
        return widgets;
    }

    @Test
    public void memberCustomisesHomeWidgets() throws Exception {
        WidgetSelectorActivity widgets = swapOffersForWhatsOn();
        tapMenu(widgets, R.id.action_save);
        idleUntil(widgets::isFinishing);
        assertEquals("Widgets saved.", ShadowToast.getTextOfLatestToast());
        // After saving, key 7 is stored and key 6 is dropped.
        assertTrue(AppUtils.getWidgets(widgets).containsKey(7));
        assertTrue(!AppUtils.getWidgets(widgets).containsKey(6));
    }

    @Test
    public void memberLeavesWidgetsUnsaved() throws Exception {
        WidgetSelectorActivity widgets = swapOffersForWhatsOn();
        // Going back with changes unsaved brings up a dialog whose confirming button has the id
        // btn_sign_up.
        back(widgets);
        tap(dialogView(R.id.btn_sign_up));
        assertTrue(widgets.isFinishing());
        // Leaving that way keeps the earlier selection stored.
        assertTrue(AppUtils.getWidgets(widgets).containsKey(6));
        assertTrue(!AppUtils.getWidgets(widgets).containsKey(7));
    }

    @Test
    public void guestSetsShoppingPreferences() throws Exception {
        // Neither skipping nor first launch is set.
        Intent intent = new Intent().putExtra("show_skip", false).putExtra("is_first_launch", false);
        PreferenceActivity prefs = Robolectric.buildActivity(PreferenceActivity.class, intent).setup().get();
        tap(prefs.findViewById(R.id.preference_view_pager), "Beauty");
        tapMenu(prefs, R.id.action_preference_next);
        // Next moves the pager to its second page, which happens after the tap is handled.
        idleUntil(() -> prefs.viewPager.getCurrentItem() == 1);
        tap(prefs.findViewById(R.id.preference_view_pager), "Family");
        tapMenu(prefs, R.id.action_preference_done);
        assertTrue(prefs.isFinishing());
        assertEquals("Interests saved.", ShadowToast.getTextOfLatestToast());
        // Both choices are stored, one from each page.
        assertTrue(AppUtils.getShoppingInterests(prefs).keySet().containsAll(java.util.Arrays.asList(3, 5)));
    }
}
