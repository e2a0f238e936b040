/*
 * When the runnable is null, a button click only dismisses the dialog; otherwise the click runs
 * the runnable and does not call dismiss itself.
 */
package app.callbacks2;

import android.content.DialogInterface;

public class DialogRunnableClickListener implements DialogInterface.OnClickListener {

    public final Runnable callback;

    public DialogRunnableClickListener(final BaseActivity activity, final Runnable r) {
        this.callback = r;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback == null) {
            dialog.dismiss();
        } else {
            callback.run();
        }
    }
}
