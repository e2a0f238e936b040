/*
 * Shows a custom alert with a title, a message and one button, and keeps an action string that
 * decides what the button does. onCreate inflates the layout, fills the views and attaches a
 * ReloginButtonListener, which reads the action back through getAction and reaches the host
 * through getActivity. The action also decides whether the dialog can be cancelled.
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

public class ActionAlertDialog extends Dialog {

    public Activity activity;
    public String title;
    public String message;
    public TextView titleView;
    public TextView contentView;
    public Button dismissButton;
    public String buttonText = "";
    public String action = "";

    public ActionAlertDialog(final Activity _activity, final String _title, final String _message, final String _buttonText, final String _action){
        super(_activity);
        activity = _activity;
        title = _title;
        message = _message;
        buttonText = _buttonText;
        action =_action;
    }

    public String getAction(){
        return action;
    }

    public Activity getActivity(){return activity;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_alert);

        // The "Relogin on expire" text must match the case in ReloginButtonListener exactly. For
        // that action, back presses and outside taps cannot close the dialog, so the button is the
        // only way out.
        if(action.contentEquals("Relogin on expire")){
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }else{
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }

        // Replaces the window's default background with a transparent one, so only the inflated
        // layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));

        titleView = (TextView) findViewById(R.id.txt_dialog_title);
        contentView = (TextView) findViewById(R.id.txt_dialog_content);
        dismissButton = (Button) findViewById(R.id.btn_dismiss);

        titleView.setText(title);
        contentView.setText(message);

        // A blank buttonText keeps the label that the layout already has.
        if(!AppUtils.isBlank(buttonText)){
            dismissButton.setText(buttonText);
        }

        dismissButton.setOnClickListener(new ReloginButtonListener(this));
    }
}
