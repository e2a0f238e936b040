// Stand-in: keyboardvisibilityevent's lifecycle callback inlined by the app; removes the layout listener when the activity goes.
package g.a.a.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import net.yslibrary.android.keyboardvisibilityevent.AutoActivityLifecycleCallback;

public class c_2 extends AutoActivityLifecycleCallback {

    private final View root;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public c_2(Activity activity, View root, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        super(activity);
        this.root = root;
        this.layoutListener = layoutListener;
    }

    @Override
    protected void onTargetActivityDestroyed() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
