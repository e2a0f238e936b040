/*
 * Posted by ProfileCallback on a 401 reply; shows the session-expired dialog with the
 * invalid-token message, and requires the callback's context to be a BaseActivity.
 */
package app.callbacks;

import app.callbacks2.BaseActivity;

import sg.com.asiamalls.android.R;

public class ShowInvalidTokenTask implements Runnable {
    public final ProfileCallback source;

    public ShowInvalidTokenTask(ProfileCallback source) {
        this.source = source;
    }


    @Override
    public void run() {
        ((BaseActivity) source.context).showSessionExpiredDialog(
                source.context,
                source.controller.getString(R.string.invalid_section_token_error_msg)
        );
    }
}
