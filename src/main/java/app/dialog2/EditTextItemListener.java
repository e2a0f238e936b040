/*
 * Writes the option checked in an AlertDialog's list into the given EditText and dismisses the
 * dialog. The work is the same as EditTextChoiceListener.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

public final class EditTextItemListener implements DialogInterface.OnClickListener {

    private final EditText field;
    private final String[] options;

    public EditTextItemListener(EditText field, String[] options) {
        this.field = field;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ListView lv = ((AlertDialog) dialog).getListView();
        // This relies on the checked position, not which. Example: options {"Mr","Ms"} with index
        // 0 checked gives "Mr". With nothing checked, the index is -1 and options[-1] throws.
        int index = lv.getCheckedItemPosition();
        String selectedItem = options[index];
        field.setText(selectedItem);
        dialog.dismiss();
    }

}
