/*
 * Handles the Instagram panel of ShareDialog by passing the INSTAGRAM channel, the dialog's
 * context and the share text to a.b.k.a.D.a.
 */
package app.dialog2;

import android.view.View;

import app.util.ShareChannel;

public class InstagramShareListener implements View.OnClickListener {

    private final ShareDialog shareDialog;
    private final String shareText;

    public InstagramShareListener(ShareDialog shareDialog, String shareText) {
        this.shareDialog = shareDialog;
        this.shareText = shareText;
    }

    @Override
    public void onClick(View v) {
        // The dialog's context is the activity passed to ShareDialog, read here at click time.
        a.b.k.a.D.a(ShareChannel.INSTAGRAM, shareDialog.context, shareText);
    }

}
