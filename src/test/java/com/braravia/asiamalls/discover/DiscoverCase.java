package com.braravia.asiamalls.discover;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.braravia.asiamalls.BackendTestCase;
import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.MallSelectorActivity;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import sg.com.asiamalls.android.R;

import static org.robolectric.Shadows.shadowOf;

/** Opens screens as the app does and reads or taps what they show. */
abstract class DiscoverCase extends BackendTestCase {
    /** Starts the main screen for a returning user and waits for its start-up and the mall list, which store screens name malls from. */
    static MainActivity openMain() throws Exception {
        returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DataController app = (DataController) main.getApplication();
        idleUntil(() -> (shown(main).contains("Sign in") || shown(main).contains("Hello, ")) && !app.mallsById.isEmpty());
        awaitStartUp(main);
        if (AppUtils.hasProfile(main)) {
            awaitConsentScreen(main);
        }
        return main;
    }

    /** Sends {@code method path} to the backend as the signed-in member, as another device of theirs would; returns the reply. */
    static String asMember(String method, String path) {
        Request request = new Request.Builder().url("https://api.example/api/1.0" + path)
                .header("Authorization", "Bearer " + AppUtils.getProfile(RuntimeEnvironment.getApplication()).getSessionToken())
                .method(method, "POST".equals(method) ? RequestBody.create(null, new byte[0]) : null).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The ids of the events, news and offers the backend holds as the member's favourites, e.g. "[3]". */
    static String heldHappenings() {
        return new JsonParser().parse(asMember("GET", "/favourites/ids")).getAsJsonObject().get("happening").toString();
    }

    /** Signs in a member who holds event {@code id} as a favourite, opens the main screen and waits until the app holds it too. */
    static MainActivity openMainHolding(int id) throws Exception {
        signIn();
        asMember("POST", "/favourites/" + id + "/2");
        MainActivity main = openMain();
        idleUntil(() -> ((DataController) main.getApplication()).happeningFavourites.containsKey(id));
        return main;
    }

    /** Starts the activity the app asked {@code from} to start, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Picks {@code mall} in the selector the toolbar's mall icon opens, and hands the result back. */
    static MallSelectorActivity chooseMall(MainActivity main, String mall) throws Exception {
        return chooseMall(main, R.id.action_mall_selection, mall);
    }

    /** As above, through the toolbar's mall icon {@code menu} (a list's own mall picker). */
    static MallSelectorActivity chooseMall(MainActivity main, int menu, String mall) throws Exception {
        tapMenu(main, menu);
        MallSelectorActivity selector = follow(main, MallSelectorActivity.class);
        idleUntil(() -> texts(selector.getWindow().getDecorView()).contains(mall));
        tap(selector.findViewById(R.id.gridview_malls), mall);
        shadowOf(main).receiveResult(selector.getIntent(), Activity.RESULT_OK, null);
        return selector;
    }

    static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    static String shown(MainActivity main) {
        return content(main) == null || content(main).getView() == null ? "" : texts(content(main).getView());
    }

    /** Taps the side-menu row titled {@code title}. */
    static void drawer(MainActivity main, int title) throws InterruptedException {
        tap(main.findViewById(R.id.navMenuList), main.getString(title));
    }

    /** Taps the innermost clickable view around a shown text equal to {@code text}, list rows included. */
    static void tap(View root, String text) throws InterruptedException {
        View row = rowOf(root, text);
        View v = find(row, text);
        while (!v.hasOnClickListeners() && v != row) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The list row (or the screen) holding {@code text}. */
    static View rowOf(View root, String text) {
        for (View row : rows(root)) {
            if (find(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("nothing shows " + text + " in\n" + texts(root));
    }

    /** The rows of every shown list under {@code root} (drawn by their adapters), then {@code root}. */
    private static List<View> rows(View root) {
        List<View> out = new ArrayList<>();
        lists(root, out);
        out.add(root);
        return out;
    }

    private static void lists(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (row != null) {
                    out.add(row);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static TextView find(View row, String text) {
        for (TextView t : shownTexts(row, new ArrayList<>())) {
            if (t.getText().toString().equals(text)) {
                return t;
            }
        }
        return null;
    }

    /** Every text shown under {@code view}, list rows included, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        for (View row : rows(view)) {
            for (TextView t : shownTexts(row, new ArrayList<>())) {
                out.append(t.getText()).append('\n');
            }
        }
        return out.toString();
    }

    private static List<TextView> shownTexts(View view, List<TextView> out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.add((TextView) view);
            }
            for (int i = 0; view instanceof ViewGroup && !(view instanceof AdapterView) && i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
