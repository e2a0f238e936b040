package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.PreferenceActivity;

public class PreferenceBackClickListener implements View.OnClickListener {
    public final PreferenceActivity activity;

    public PreferenceBackClickListener(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Back steps to the previous pager page on first launch or while the pager is off
        // page 0. Only from page 0 does it leave the screen.
        if (PreferenceActivity.isFirstLaunch(activity) || PreferenceActivity.getViewPager(activity).getCurrentItem() != 0) {
            PreferenceActivity.goToPreviousQuestion(activity);
        } else {
            activity.onBackPressed();
        }
    }
}
