/*
 * Handles the Pinterest panel of ShareDialog by passing the PINTEREST channel, the dialog's
 * context and the share text to a.b.k.a.D.a.
 */
package app.dialog2;

import android.view.View;

import app.util.ShareChannel;

public class PinterestShareListener implements View.OnClickListener {

    private final ShareDialog shareDialog;
    private final String shareText;

    public PinterestShareListener(ShareDialog shareDialog, String shareText) {
        this.shareDialog = shareDialog;
        this.shareText = shareText;
    }

    @Override
    public void onClick(View v) {
        // The share dialog stays open after the call.
        a.b.k.a.D.a(ShareChannel.PINTEREST, shareDialog.context, shareText);
    }

}
