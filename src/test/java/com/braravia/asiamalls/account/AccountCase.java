package com.braravia.asiamalls.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.BackendTestCase;
import com.braravia.asiamalls.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.screens.SettingsFragment;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reads the app's dialogs, types into its fields and plays the system's part between its screens. */
abstract class AccountCase extends BackendTestCase {
    /** "title: content" of the latest shown dialog, or null when none is showing. */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView title = d == null || !d.isShowing() ? null : d.findViewById(R.id.txt_dialog_title);
        return title == null ? null : title.getText() + ": " + ((TextView) d.findViewById(R.id.txt_dialog_content)).getText();
    }

    /** Builds the activity {@code from} last started, with the intent the app gave, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands the finished {@code child}'s result back to {@code parent}, as the system would. */
    static void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Signs a returning member in, opens the main screen, lets the consent screen open, taps the drawer's settings
     * icon once the start-up is in, and waits for the IU row that Settings' IU reply draws.
     */
    static MainActivity openSettings() throws Exception {
        signIn();
        returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitConsentScreen(main);
        awaitStartUp(main);
        tap(main.findViewById(R.id.img_settings));
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof SettingsFragment);
        idleUntil(() -> ((ImageView) main.findViewById(R.id.iu_imageview)).getDrawable() != null);
        return main;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
