/*
 * Opens the children picker when a touch ends, but only once the adults field holds non-blank
 * text.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.braravia.asiamalls.activity.QueueFormActivity;

import app.util.AppUtils;

public class QueueFormTouchListener implements View.OnTouchListener {

    public final QueueFormActivity activity;

    public QueueFormTouchListener(QueueFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Adult input made only of whitespace counts as blank. Every event is consumed whether or
        // not the picker opens.
        if (MotionEvent.ACTION_UP == motionEvent.getAction()
                && !AppUtils.isBlank(QueueFormActivity.getAdultsInput(activity).getText().toString().trim())) {
            QueueFormActivity.showChildrenPicker(activity);
        }
        return true;
    }
}
