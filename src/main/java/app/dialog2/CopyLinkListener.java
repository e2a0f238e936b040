/*
 * Handles the copy-link panel of ShareDialog by passing the COPY_CLIPBOARD channel, the dialog's
 * context and the share text to a.b.k.a.D.a.
 */
package app.dialog2;

import android.view.View;

import app.util.ShareChannel;

public class CopyLinkListener implements View.OnClickListener {

    private final ShareDialog shareDialog;
    private final String shareText;

    public CopyLinkListener(ShareDialog shareDialog, String shareText) {
        this.shareDialog = shareDialog;
        this.shareText = shareText;
    }

    @Override
    public void onClick(View v) {
        // The dialog stays open here. None of the share listeners dismiss it.
        a.b.k.a.D.a(ShareChannel.COPY_CLIPBOARD, shareDialog.context, shareText);
    }

}
