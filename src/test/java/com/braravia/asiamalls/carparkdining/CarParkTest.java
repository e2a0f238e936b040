/*
 * Checks the car park screen reached through MainActivity's side menu: the first mall's lot count
 * and rate, and what the screen shows when a mall picked in MallCarparkSelectorActivity has no
 * free lots. openCarPark does the shared navigation and waiting. The selector runs as its own
 * activity, and its result intent is handed back to MainActivity by hand.
 */
package com.braravia.asiamalls.carparkdining;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braravia.asiamalls.BackendTestCase;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.MallCarparkSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs with a 360dp-wide, 900dp-tall screen configuration.
 */
@Config(qualifiers = "w360dp-h900dp")
public class CarParkTest extends BackendTestCase {
    /** Opens Car Park from the side menu and waits for the first mall's lots. */
    private static View openCarPark(MainActivity a) throws InterruptedException {
        View screen = a.getWindow().getDecorView();
        // The menu is clicked only after its label is on screen and awaitStartUp has returned, so
        // the row exists to be clicked.
        idleUntil(() -> Ui.shows(screen, "Car Park"));
        awaitStartUp(a);
        Ui.click(a.findViewById(R.id.navMenuList), "Car Park");
        // Both the mall name and its hourly rate must show, so the lots have loaded before the
        // caller reads them.
        idleUntil(() -> Ui.shows(screen, "Riverside Centre") && Ui.shows(screen, "$1.20 per hour"));
        return screen;
    }

    @Test
    public void userChecksCarParkLotsAndRates() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            View screen = openCarPark(c.get());
            int lots = Integer.parseInt(((TextView) screen.findViewById(R.id.txt_total_lots)).getText().toString());
            // Accepts any count from 110 to 130 inclusive rather than one exact value.
            assertTrue(lots >= 110 && lots <= 130);
            // With free lots at this mall, the related-malls panel stays hidden.
            assertEquals(View.GONE, screen.findViewById(R.id.panel_lots_other_malls).getVisibility());
        }
    }

    @Test
    public void fullCarParkPointsToRelatedMalls() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            View screen = openCarPark(a);
            tap(screen.findViewById(R.id.panel_mall_selector));
            // The tap only records the chooser intent; Robolectric does not start the selector, so
            // the test builds it from that intent.
            Intent chooser = shadowOf(a).getNextStartedActivity();
            Intent picked;
            try (ActivityController<MallCarparkSelectorActivity> s = Robolectric.buildActivity(MallCarparkSelectorActivity.class, chooser).setup()) {
                Activity selector = s.get();
                Ui.click(selector.getWindow().getDecorView(), "Lakeview Park");
                picked = shadowOf(selector).getResultIntent();
            }
            // Delivers the selector's result to MainActivity as if the selector had returned,
            // using the same request intent.
            shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, picked);
            // Zero lots at the picked mall is what makes the panel of related malls appear.
            idleUntil(() -> "0".contentEquals(((TextView) screen.findViewById(R.id.txt_total_lots)).getText()));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.panel_lots_other_malls).getVisibility());
            View related = screen.findViewById(R.id.list_view);
            assertTrue(Ui.shows(related, "Riverside Centre") && Ui.shows(related, "Harbour One"));
        }
    }
}
