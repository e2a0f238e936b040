/*
 * On click, passes the IU edit text's current contents as a string, with no checks, to
 * IUNumberActivity.checkIuNumber for this activity.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.IUNumberActivity;

public class IUNumberSubmitListener implements View.OnClickListener {

    public final IUNumberActivity activity;

    public IUNumberSubmitListener(IUNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IUNumberActivity.checkIuNumber(activity, IUNumberActivity.getIuEditText(activity).getText().toString());
    }
}
