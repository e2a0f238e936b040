/*
 * Shows a title-less dialog with one password field and two buttons, wired to
 * PasswordCancelListener and PasswordConfirmListener. Those listeners dismiss the dialog and
 * report to the PasswordCallback through getListener. The callback reads the entry with getText,
 * and show clears the field so no earlier entry carries over.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import sg.com.asiamalls.android.R;

public class PasswordInputDialog extends Dialog {

    private PasswordCallback listener;
    private EditText inputField;

    public PasswordInputDialog(Context context, PasswordCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        super.onCreate(savedInstances);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_password_input);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        inputField = (EditText) findViewById(R.id.txt_dialog_password);
        TextView txtYes = (TextView) findViewById(R.id.btn_yes);
        TextView txtNo = (TextView) findViewById(R.id.btn_no);

        txtYes.setOnClickListener(new PasswordCancelListener(this));
        txtNo.setOnClickListener(new PasswordConfirmListener(this));
    }

    @Override
    public void show() {
        // This comes first because the first show runs onCreate, which assigns inputField.
        // Clearing the field before it would dereference null.
        super.show();
        inputField.setText("");
    }

    /**
     * Valid only after the first show, since inputField stays null until onCreate runs.
     */
    public String getText() {
        return inputField.getText().toString();
    }

    public PasswordCallback getListener() {
        return listener;
    }

    public interface PasswordCallback {
        public void onConfirm();
        public void onCancel();
    }
}
