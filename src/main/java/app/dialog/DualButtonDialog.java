/*
 * Shows a title, a message and two labelled buttons in a title-less dialog, building its views in
 * onCreate from values the constructors store. The yes button goes to YesClickListener and the no
 * button to NoClickListener. Each listener dismisses this dialog, then reads the callback through
 * getListener and calls onConfirm or onCancel.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Window;
import android.widget.TextView;

import sg.com.asiamalls.android.R;

public class DualButtonDialog extends Dialog {

    private String title;
    private String content;
    private String yesLabel;
    private String noLabel;
    private DualButtonCallback listener;
    private SpannableStringBuilder spannableContent;

    /**
     * Only the seven-argument constructor sets this. When it is true, onCreate inflates the custom
     * layout, which must hold the same four view ids as the default layout.
     */
    private boolean customLayout = false;

    public DualButtonDialog(Context context, String title, String content, String yesLabel, String noLabel,
                            DualButtonCallback listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.yesLabel = yesLabel;
        this.noLabel = noLabel;
        this.listener = listener;
    }

    public DualButtonDialog(Context context, String title, String content, String yesLabel, String noLabel,
                            DualButtonCallback listener, boolean isCustom) {
    super(context);
    this.title = title;
    this.content = content;
    this.yesLabel = yesLabel;
    this.noLabel = noLabel;
    this.listener = listener;
    this.customLayout = isCustom;
}

    /**
     * Leaves content null, so the plain setText in onCreate shows nothing until the spannable text
     * replaces it.
     */
    public DualButtonDialog(Context context, String title, SpannableStringBuilder content, String yesLabel, String noLabel,
                            DualButtonCallback listener) {
        super(context);
        this.title = title;
        this.spannableContent = content;
        this.yesLabel = yesLabel;
        this.noLabel = noLabel;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        super.onCreate(savedInstances);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (customLayout)
            setContentView(R.layout.dialog_dual_button_custom);

        else setContentView(R.layout.dialog_dual_button);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        TextView txtTitle = (TextView) findViewById(R.id.txt_dialog_title);
        TextView txtContent = (TextView) findViewById(R.id.txt_dialog_content);
        TextView txtYes = (TextView) findViewById(R.id.btn_yes);
        TextView txtNo = (TextView) findViewById(R.id.btn_no);


        txtTitle.setText(title);
        txtContent.setText(content);
        txtYes.setText(yesLabel);
        txtNo.setText(noLabel);

        // Runs after the plain setText so the styled text wins. With the other constructors this
        // field stays null and the plain string remains.
        if (spannableContent != null)
            txtContent.setText(spannableContent, TextView.BufferType.SPANNABLE);

        txtYes.setOnClickListener(new YesClickListener(this));
        txtNo.setOnClickListener(new NoClickListener(this));
    }

    public DualButtonCallback getListener() {
        return listener;
    }

    /**
     * Each method runs only after the dialog has been dismissed. A null callback is allowed, and
     * then neither method is called.
     */
    public interface DualButtonCallback {
        public void onConfirm();
        public void onCancel();
    }
}
