/*
 * Shows a title and a long message that is collapsed to six lines once it has been laid out, with
 * an optional callback for the button. onCreate inflates the shared alert layout and posts a
 * CollapseTextRunnable, which reads contentView, message and toggleButton and sets truncated. It
 * then attaches a ConfirmButtonListener, which dismisses the dialog and runs callback only when
 * truncated is true. The views exist only after onCreate, so getContentView returns null before
 * that.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public class ExpandableTextDialog extends Dialog {

    public Activity activity;
    public String title;
    public String message;
    public TextView titleView;
    public TextView contentView;
    public Button toggleButton;
    public String buttonText = "";
    /**
     * Written by CollapseTextRunnable after layout and read by ConfirmButtonListener on click.
     */
    public boolean truncated = false;
    /**
     * Set only by the constructor that takes a Runnable. The other constructors leave it null.
     */
    public Runnable callback;

    public ExpandableTextDialog(final Activity _activity, final String _title, final String _message){
        super(_activity);
        activity = _activity;
        title = _title;
        message = _message;
        buttonText = "";
    }

    /**
     * buttonText keeps its empty default here, so the button keeps the label from the layout.
     */
    public ExpandableTextDialog(final Activity _activity, final String _title, final String _message, final Runnable _callback){
        super(_activity);
        activity = _activity;
        title = _title;
        message = _message;
        callback = _callback;
    }

    public ExpandableTextDialog(final Activity _activity, final String _title, final String _message, final String _buttonText){
        super(_activity);
        activity = _activity;
        title = _title;
        message = _message;
        buttonText = _buttonText;
    }

    public TextView getContentView(){
        return contentView;
    }

    public String getMessage(){
        return message;
    }

    public boolean isTruncated(){
        return truncated;
    }

    public Runnable getCallback(){
        return callback;
    }

    public void setTruncated(boolean _truncated){
        truncated = _truncated;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the same layout and view ids as ActionAlertDialog.
        setContentView(R.layout.dialog_custom_alert);


        setCanceledOnTouchOutside(true);
        setCancelable(true);


        getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));

        titleView = (TextView) findViewById(R.id.txt_dialog_title);
        contentView = (TextView) findViewById(R.id.txt_dialog_content);
        toggleButton = (Button) findViewById(R.id.btn_dismiss);

        titleView.setText(title);
        contentView.setText(message);

        int numberOfLines = contentView.getLineCount();
        // Line count is only known after layout, so collapse the text in a posted runnable
        contentView.post(new CollapseTextRunnable(this));

        if(!AppUtils.isBlank(buttonText)){
            toggleButton.setText(buttonText);
        }

        // The button always gets ConfirmButtonListener, whatever label it carries.
        toggleButton.setOnClickListener(new ConfirmButtonListener(this));
    }
}
