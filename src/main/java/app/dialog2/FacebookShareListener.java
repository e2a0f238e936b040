/*
 * Handles the Facebook panel of ShareDialog by passing the FACEBOOK channel, the dialog's context
 * and the share text to a.b.k.a.D.a.
 */
package app.dialog2;

import android.view.View;

import app.util.ShareChannel;

public class FacebookShareListener implements View.OnClickListener {

    private final ShareDialog shareDialog;
    private final String shareText;

    public FacebookShareListener(ShareDialog shareDialog, String shareText) {
        this.shareDialog = shareDialog;
        this.shareText = shareText;
    }

    @Override
    public void onClick(View v) {
        // The share text was captured when the listener was built in the ShareDialog constructor.
        a.b.k.a.D.a(ShareChannel.FACEBOOK, shareDialog.context, shareText);
    }

}
