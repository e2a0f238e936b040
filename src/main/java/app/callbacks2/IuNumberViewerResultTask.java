/*
 * Shows the IU number that IuNumberViewerCallback fetched, once the progress dialog has been
 * dismissed.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.IUNumberViewerActivity;
import com.braravia.asiamalls.model.IUResponse;

import app.util.AppUtils;

public class IuNumberViewerResultTask implements Runnable {

    public final IuNumberViewerCallback owner;

    public final IUResponse response;

    public IuNumberViewerResultTask(IuNumberViewerCallback owner, IUResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override public void run() {
        owner.activity.dismissProgressDialog();

        // A null response (Gson gives null for empty text) or a blank IU takes the else branch,
        // which passes false and an empty string. Only a non-blank IU is passed with true.
        if (null != response && ! AppUtils.isBlank(response.getData().getIu()))
        {
            IUNumberViewerActivity.setIuNumberText(owner.activity, true, response.getData().getIu());
        }
        else
        {
            IUNumberViewerActivity.setIuNumberText(owner.activity, false, "");
        }
    }
}
