/*
 * Runs after an ExpandableTextDialog has been laid out. When the message wraps to six or more
 * lines, it clips the text to six, relabels the button and marks the dialog truncated.
 */
package app.dialog2;

public class CollapseTextRunnable implements Runnable {

    public final ExpandableTextDialog dialog;

    public CollapseTextRunnable(final ExpandableTextDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void run() {
        int lineCount = dialog.getContentView().getLineCount();
        // A message of 9 lines is clipped to 6. A message of 4 lines is left as it is, and
        // truncated stays false.
        if(lineCount >= 6) {
            dialog.getContentView().setMaxLines(6);
            dialog.getContentView().setLines(6);
            dialog.getContentView().setText(dialog.getMessage());
            dialog.toggleButton.setText("Read more");
            dialog.setTruncated(true);
        }
    }
}
