package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.AppealActivity;

/**
 * Retries on click
 */
public class AppealRetryClickListener implements View.OnClickListener {

    //The activity instance
    public final AppealActivity activity;

    /**
     * Constructor
     */
    public AppealRetryClickListener(AppealActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    /**
     * Each tap calls reloadAfterDelay on the activity directly.
     */
    @Override
    public void onClick(View view) {

        activity.reloadAfterDelay();
    }
}
