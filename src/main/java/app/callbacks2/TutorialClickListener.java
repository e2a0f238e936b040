package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.NewTutorialActivity;

/**
 * Skip/Done: on a first run the tutorial goes on to the main screen; when replayed it just closes.
 */
public class TutorialClickListener implements View.OnClickListener {

    public final NewTutorialActivity activity;

    public TutorialClickListener(final NewTutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mode == NewTutorialActivity.modeFirst) {
            activity.openMain();
        } else {
            activity.onBackPressed();
        }
    }

}
