package app.screens;

import android.view.View;

import com.braravia.asiamalls.activity.TutorialActivity;

import app.util.AppUtils;

public class TutorialFinishClickListener implements View.OnClickListener {
    public final TutorialFragment2 fragment;

    public TutorialFinishClickListener(TutorialFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Marks the tutorial as done, then asks the hosting TutorialActivity to open the main screen.
        AppUtils.setTutorialDone(this.fragment.context, true);
        ((TutorialActivity) this.fragment.context).openMain();
    }
}
