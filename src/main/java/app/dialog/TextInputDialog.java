/*
 * Shows a title-less dialog with a transparent background, a title, an optional icon and a text
 * field. Clicks go to TextInputConfirmListener and TextInputCancelListener. Because
 * TextInputCallback declares nothing, both listeners cast the callback to ReloadCallback, and the
 * confirm path sends the entered text as a promo code request. TextInputWatcher enables the
 * confirm button only for text longer than three characters.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import sg.com.asiamalls.android.R;

public class TextInputDialog extends Dialog {

    /**
     * Public so the confirm path can read the entered text. It is null until onCreate runs on the
     * first show.
     */
    public EditText input;
    private TextView titleView;
    private ImageView icon;
    private TextInputCallback listener;
    private String titleText;
    private int iconResId;

    public TextInputDialog(Context context, String title, int icon, TextInputCallback listener) {
        super(context);
        this.listener = listener;
        this.titleText = title;
        this.iconResId = icon;
    }

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text_input);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));

        input = (EditText) findViewById(R.id.txt_dialog_text);
        titleView = (TextView) findViewById(R.id.txt_dialog_title);
        icon = (ImageView) findViewById(R.id.img_dialog_icon);
        TextView txtYes = (TextView) findViewById(R.id.btn_yes);
        TextView txtNo = (TextView) findViewById(R.id.btn_no);

        titleView.setText(titleText);
        txtYes.setOnClickListener(new TextInputConfirmListener(this));
        txtNo.setOnClickListener(new TextInputCancelListener(this));
        input.addTextChangedListener(new TextInputWatcher(this, txtYes));

        // Zero means no icon was given, so the layout's own image is left as it is.
        if (iconResId != 0) icon.setImageResource(iconResId);

    }

    @Override
    public void show() {
        // The first show runs onCreate, so it must come before input is touched. Setting empty
        // text also fires TextInputWatcher, which disables the confirm button.
        super.show();
        input.setText("");
    }

    public TextInputCallback getListener() {
        return listener;
    }

    public interface TextInputCallback {
    }
}
