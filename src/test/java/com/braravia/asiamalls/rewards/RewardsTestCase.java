package com.braravia.asiamalls.rewards;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.braravia.asiamalls.BackendTestCase;
import com.braravia.asiamalls.activity.AppealActivity;
import com.braravia.asiamalls.activity.CameraHelpActivity;
import com.braravia.asiamalls.activity.GiveConsentActivity;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.NewCameraActivity;
import com.braravia.asiamalls.activity.NewTransactionHistoryActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.screens.RewardFragment;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

import static org.robolectric.Shadows.shadowOf;

/** Opens the member's Rewards screen the way the app does, and reads what a screen shows. */
abstract class RewardsTestCase extends BackendTestCase {
    protected MainActivity main;
    protected ActivityController<MainActivity> mainController;

    /** Signs in, starts the main screen and taps Rewards in the side menu. */
    protected RewardFragment openRewards() throws Exception {
        signIn();
        returningUser();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // a member who has not given consent gets the consent screen over home, and closes it
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        back(next(main, GiveConsentActivity.class));
        awaitStartUp(main);
        ListView nav = main.findViewById(R.id.navMenuList);
        tap(nav.getAdapter().getView(2, null, nav));
        idleUntil(() -> main.c().a(R.id.main_content) instanceof RewardFragment);
        return (RewardFragment) main.c().a(R.id.main_content);
    }

    /** Signs in with the transition phase 2 stored, where the app opens on the Account screen. */
    protected RewardFragment openAccount() throws Exception {
        AppUtils.setTransitionPhase(RuntimeEnvironment.getApplication(), 2);
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.c().a(R.id.main_content) instanceof RewardFragment);
        return (RewardFragment) main.c().a(R.id.main_content);
    }

    /** Opens the transaction history's receipts in process from the Rewards menu, once both its lists are in. */
    protected NewTransactionHistoryActivity openReceipts() throws Exception {
        openRewards();
        tapMenu(main.getString(R.string.reward_view_transaction_history));
        NewTransactionHistoryActivity history = next(main, NewTransactionHistoryActivity.class);
        idleUntil(() -> texts(history.getWindow().getDecorView()).contains("Style Loft"));
        tap(history.findViewById(R.id.pending_textview));
        idleUntil(() -> appealControl(history) != null);
        return history;
    }

    /** The Appeal control of the rejected receipt's row, or null before the receipts are listed. */
    protected static View appealControl(Activity history) {
        View title = showing(history.getWindow().getDecorView(), "Receipt Processed");
        return title == null ? null : showing((View) title.getParent(), "Appeal");
    }

    /** Taps the rejected receipt's Appeal, and waits until the appeal shows the receipt and why it was rejected. */
    protected static AppealActivity openAppeal(NewTransactionHistoryActivity history) throws Exception {
        tap(appealControl(history));
        AppealActivity appeal = next(history, AppealActivity.class);
        ImageView receipt = appeal.findViewById(R.id.receipt_imageview);
        idleUntil(() -> receipt.getDrawable() != null && text(appeal.getWindow().getDecorView(), R.id.reason_textview).equals("The receipt date is not readable."));
        return appeal;
    }

    /** From a "Take photo" tap on {@code host}: the camera help, the camera (a stand-in picture) and the cropper. */
    protected static void takePhoto(Activity host) throws Exception {
        CameraHelpActivity help = next(host, CameraHelpActivity.class);
        tapMenu(help, R.id.action_save);
        returnResult(help, host);
        NewCameraActivity camera = next(host, NewCameraActivity.class);
        tap(camera.findViewById(R.id.capture_imageview));
        idleUntil(camera::isFinishing);
        returnResult(camera, host);
        returnResult(next(host, CropImageActivity.class), host);
    }

    /** The device has a camera, and the app may use it and the storage. */
    protected static void allowCamera() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The Rewards card above the menu (the list's header). */
    protected View card() {
        ListView list = main.findViewById(R.id.reward_listview);
        return list.getAdapter().getView(0, null, list);
    }

    /** The Rewards menu's entries as drawn. */
    protected List<View> menu() {
        ListView list = main.findViewById(R.id.reward_listview);
        List<View> rows = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** Taps the Rewards menu entry titled {@code title}. */
    protected void tapMenu(String title) throws InterruptedException {
        for (View row : menu()) {
            if (texts(row).contains(title)) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Builds, shows and returns the activity {@code from} started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result {@code from} finished with to {@code to}, as the system does. */
    protected static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Every visible text under {@code view}. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Texts of the dialog shown last, or none. */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** The first visible view with {@code id} under {@code root}, or null. */
    protected static View visible(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = visible(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first visible view under {@code root} showing exactly {@code text}, or null. */
    protected static View showing(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = showing(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
