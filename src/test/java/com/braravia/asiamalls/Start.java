/*
 * Drives the whole app in Robolectric as a user would see it. Each activity it builds goes into a
 * list in start order, and play advances the main looper in small steps. After each step, play
 * builds any activity the app started. When the newest live activity changes, play records it with
 * a PNG and its visible texts. top prunes finished activities from the list, so the list's last
 * entry is the screen in front. The test launches twice so that the app's first-run path and its
 * returning path are both recorded.
 */
package com.braravia.asiamalls;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the app in its host. Starts the backend replacement, launches the launcher activity with
 * the launcher intent, runs the main looper as the system would, starts each activity the app asks
 * for, writes a PNG of each screen to target/screens/ and prints its class and visible texts.
 * Run: mvn -B -ntp test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.seconds=15]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Controllers in start order, newest last. top removes finished entries, and run drains the
     * list at the end of each launch.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Counts recorded screens across both launches. It numbers the printed lines and prefixes the
     * PNG names.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        try (BackendServer server = BackendServer.start()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first activity that answers the launcher intent is taken. If none answers,
            // get(0) throws.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            // An explicit component is set because open reads the class name from the intent's
            // component.
            launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            // a first run shows the tutorial; launched again, the app goes home
            for (int run = 1; run <= 2; run++) {
                System.out.println("launch " + run);
                open(launcher);
                // The property gives seconds, so the default of 15 plays 15000 ms of real time.
                play(1000L * Integer.getInteger("start.seconds", 15));
                BackendTestCase.settle(); // a user leaves only once no progress dialog shows
                // Each pass finishes the current front activity. The next top call tears it down
                // and exposes the one below it, until none is left.
                while (top() != null) {
                    screens.get(screens.size() - 1).get().finish();
                }
            }
        }
    }

    private void play(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        Activity shown = null;
        while (System.currentTimeMillis() < end) {
            // Each step sleeps 20 ms of real time, so replies from the backend thread can arrive,
            // and then advances the looper clock by 100 ms.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Reading the next started intent consumes it. An intent without a component is
            // therefore dropped rather than retried.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                // A newly started activity is built before any screenshot is taken, so a chain of
                // starts is followed to its end first.
                continue;
            }
            Activity top = top();
            if (top == null) {
                return;
            }
            if (top != shown) {
                shown = top;
                // The new screen gets another 500 ms of looper time to draw before it is recorded.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                show(top);
            }
        }
    }

    private void open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity. setup then
        // takes the activity through create, start and resume.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** The newest activity that has not finished, the others pause as the system would. */
    private Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity a = screens.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
            // The finished activity is torn down in the system's order, pause then stop then
            // destroy, and removed from the list.
            screens.remove(i).pause().stop().destroy();
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(decor, texts);
        // shots is incremented before use, so numbering starts at 1. Each collected text follows
        // on its own line.
        System.out.println("screen " + (++shots) + ": " + activity.getClass().getName() + texts);
        // A decor view that has not been laid out has zero size, and the bitmap is skipped for it,
        // although its texts are still printed.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The folder can be changed with screens.dir. A name reads like "3-MainActivity.png".
            File png = new File(System.getProperty("screens.dir", "target/screens"),
                    shots + "-" + activity.getClass().getSimpleName() + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so a whole hidden subtree
        // is skipped in one step.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
