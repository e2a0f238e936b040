/*
 * Builds a bottom-anchored share sheet in its constructor and gives each of the five panels a
 * listener carrying the same share text. Each listener later reads the public context field to
 * reach the activity. Because setContentView runs in the constructor, the panels exist before
 * show() is called.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;

import sg.com.asiamalls.android.R;

public class ShareDialog extends Dialog {

    public String logTag = "DialogShare";
    public Context context;

    public ShareDialog(Activity activity, String shareText) {
        // The dialog_share style is applied to this dialog's window.
        super(activity, R.style.dialog_share);
        context = activity;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        LinearLayout dialogLayout = (LinearLayout) inflater.inflate(R.layout.share_dialog, null);
        // The minimum width is set far above any screen width, so the sheet stretches across the
        // whole window.
        dialogLayout.setMinimumWidth(10000);
        // Gravity BOTTOM anchors the window to the lower edge. The edited attributes are applied
        // through onWindowAttributesChanged.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        this.onWindowAttributesChanged(lp);
        // This call is overridden by the later setCanceledOnTouchOutside(true), so an outside tap
        // does close the sheet.
        this.setCanceledOnTouchOutside(false);
        this.setContentView(dialogLayout);
        this.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        setCanceledOnTouchOutside(true);

        Log.d(logTag, "DialogShare: " + shareText);

        // These IDs must exist in share_dialog, because a missing panel would make the
        // setOnClickListener calls below throw.
        LinearLayout panelFB = (LinearLayout) findViewById(R.id.panel_facebook);
        LinearLayout panelTwitter = (LinearLayout) findViewById(R.id.panel_twitter);
        LinearLayout panelInstagram = (LinearLayout) findViewById(R.id.panel_instagram);
        LinearLayout panelPinterest = (LinearLayout) findViewById(R.id.panel_pinterest);
        LinearLayout panelCopyLink = (LinearLayout) findViewById(R.id.panel_copy_link);

        panelFB.setOnClickListener(new FacebookShareListener(this, shareText));
        panelTwitter.setOnClickListener(new TwitterShareListener(this, shareText));
        panelInstagram.setOnClickListener(new InstagramShareListener(this, shareText));
        panelPinterest.setOnClickListener(new PinterestShareListener(this, shareText));
        panelCopyLink.setOnClickListener(new CopyLinkListener(this, shareText));
    }

}
