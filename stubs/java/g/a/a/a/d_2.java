// Stand-in: keyboardvisibilityevent's KeyboardVisibilityEventListener under the short name the app implements; a no-op unless overridden.
package g.a.a.a;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public interface d_2 extends KeyboardVisibilityEventListener {
    @Override
    default void onVisibilityChanged(boolean isOpen) {
    }
}
