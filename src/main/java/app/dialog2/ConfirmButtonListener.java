/*
 * Button listener for ExpandableTextDialog that dismisses it, then runs the stored callback only
 * when CollapseTextRunnable has marked the text truncated.
 */
package app.dialog2;

import android.view.View;

public class ConfirmButtonListener implements View.OnClickListener {

    public final ExpandableTextDialog dialog;

    public ConfirmButtonListener(final ExpandableTextDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if(dialog.isTruncated()){
            try {
                dialog.getCallback().run();
            }catch(NullPointerException e){
                e.printStackTrace();
            }
        }
    }
}
