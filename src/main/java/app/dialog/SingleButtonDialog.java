/*
 * Shows a title, a message and one labelled button, filled in onCreate from constructor values.
 * The button goes to SingleButtonClickListener, which reports onCancel. The back key, through
 * SingleButtonKeyListener, and an outside touch both report onConfirm. Each path dismisses first
 * and skips a null callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.TextView;

import sg.com.asiamalls.android.R;

public class SingleButtonDialog extends Dialog {

    private String title;
    private String content;
    private String buttonLabel;
    /**
     * Passed to setCancelable in onCreate. Outside taps are set not to cancel whatever this holds.
     */
    private boolean cancelable;
    private SingleButtonCallback listener;

    public SingleButtonDialog(Context context, String title, String content, String buttonLabel,
            boolean cancelable, SingleButtonCallback listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.buttonLabel = buttonLabel;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        super.onCreate(savedInstances);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_single_button);
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);

        TextView txtTitle = (TextView) findViewById(R.id.txt_dialog_title);
        TextView txtContent = (TextView) findViewById(R.id.txt_dialog_content);
        TextView btnDismiss = (TextView) findViewById(R.id.btn_dismiss);


        txtTitle.setText(title);
        txtContent.setText(content);
        btnDismiss.setText(buttonLabel);

        btnDismiss.setOnClickListener(new SingleButtonClickListener(this));
        // The key listener consumes every key, so the back key is handled there instead of by the
        // dialog's default cancel behaviour.
        this.setOnKeyListener(new SingleButtonKeyListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A touch outside the dialog dismisses it like the back key does
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            this.dismiss();
            if (this.listener != null) {
                this.listener.onConfirm();
            }
            // Returning true marks the outside touch as consumed, so the superclass does not
            // handle it as well.
            return true;
        }
            return super.onTouchEvent(event);
    }

    public SingleButtonCallback getListener() {
        return listener;
    }

    public interface SingleButtonCallback {
        public void onConfirm();
        public void onCancel();
    }
}
