/*
 * Handles the Twitter panel of ShareDialog by passing the TWITTER channel, the dialog's context
 * and the share text to a.b.k.a.D.a.
 */
package app.dialog2;

import android.view.View;

import app.util.ShareChannel;

public class TwitterShareListener implements View.OnClickListener {

    private final ShareDialog shareDialog;
    private final String shareText;

    public TwitterShareListener(ShareDialog shareDialog, String shareText) {
        this.shareDialog = shareDialog;
        this.shareText = shareText;
    }

    @Override
    public void onClick(View v) {
        // The share text is fixed per listener, from when ShareDialog was built.
        a.b.k.a.D.a(ShareChannel.TWITTER, shareDialog.context, shareText);
    }

}
