/*
 * Copies a picker's value into an EditText as decimal text, then closes the AlertDialog it was
 * given.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

public final class NumberPickListener implements DialogInterface.OnClickListener {

    private final EditText field;
    private final c.u.a.b_2 picker;
    private final AlertDialog dialog;

    public NumberPickListener(EditText field, c.u.a.b_2 picker, AlertDialog dialog) {
        this.field = field;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getValue() is an int, turned into text. Example: 3 becomes "3".
        field.setText(Integer.toString(picker.getValue()));
        // This dismisses the stored dialog, not the dialog argument, which is left unused.
        this.dialog.dismiss();
    }

}
