/*
 * Copies the option the user checked in a single-choice AlertDialog list into an EditText, then
 * closes the dialog.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

public final class EditTextChoiceListener implements DialogInterface.OnClickListener {

    private final EditText field;
    private final String[] options;

    public EditTextChoiceListener(EditText field, String[] options) {
        this.field = field;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The selection is read from the list's checked position, not from which, so the dialog
        // must be an AlertDialog whose list is in single-choice mode.
        ListView lw = ((AlertDialog) dialog).getListView();
        int checkedItem = lw.getCheckedItemPosition();
        // An item must be checked. With no selection, the position is ListView.INVALID_POSITION
        // (-1) and indexing throws. Example: options {"A","B","C"} with position 1 checked puts
        // "B" in the field.
        String selectedItem = options[checkedItem];
        field.setText(selectedItem);
        dialog.dismiss();
    }

}
