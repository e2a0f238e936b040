package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.NewTutorialActivity;

/**
 * Forwards every tap to the tutorial activity's own click handling.
 */
public class TutorialClickListener implements View.OnClickListener {

    public final NewTutorialActivity activity;

    public TutorialClickListener(final NewTutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
