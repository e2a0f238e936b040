package app.screens;

import android.view.View;

import com.braravia.asiamalls.activity.TutorialActivity;

import app.util.AppUtils;

public class TutorialNextClickListener implements View.OnClickListener {
    public final TutorialFragment2 fragment;

    public TutorialNextClickListener(TutorialFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Same as the finish button: marks the tutorial done and opens the main screen, with no page
        // advance.
        AppUtils.setTutorialDone(this.fragment.context, true);
        ((TutorialActivity) this.fragment.context).openMain();
    }
}
