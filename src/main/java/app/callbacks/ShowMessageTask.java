/*
 * Posted by TextResponseCallback with a successful reply's text, which it passes with that
 * callback's fragment to the controller's requireLoginWithToken.
 */
package app.callbacks;

public class ShowMessageTask implements Runnable {

    public final TextResponseCallback owner;
    public final String message;

    public ShowMessageTask(TextResponseCallback callback,
                           String message) {
        this.owner = callback;
        this.message = message;
    }

    @Override
    public void run() {
        owner.controller.requireLoginWithToken(owner.fragment, message);
    }
}
