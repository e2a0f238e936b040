// Stand-in: keyboardvisibilityevent's layout listener inlined by the app; asks the library whether the keyboard shows.
package g.a.a.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class b_2 implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity activity;
    private final d_2 listener;
    private boolean wasOpen;

    /**
     * The root view is ignored; visibility comes from the library call below rather than from
     * measuring this view's visible frame.
     */
    public b_2(Activity activity, View root, d_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        boolean open = KeyboardVisibilityEvent.isKeyboardVisible(activity);
        if (open != wasOpen) {
            wasOpen = open;
            listener.onVisibilityChanged(open);
        }
    }
}
