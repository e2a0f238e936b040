/*
 * Click handler on the rewards screen that logs an analytics tap, sets the NTUC page as the
 * analytics screen, then opens the web view screen with a title, the profile's upgrade link as its
 * url and an override flag.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.SelectorTypeWebViewActivity;
import com.braravia.asiamalls.model.Profile;

import app.callbacks2.BaseActivity;
import sg.com.asiamalls.android.R;

public class NtucClickListener implements View.OnClickListener {

    public final Profile profile;
    public final RewardsFragment fragment;

    public NtucClickListener(RewardsFragment fragment, Profile profile) {
        this.fragment = fragment;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {

        ((BaseActivity) RewardsFragment.getActivity(fragment)).logAnalyticsEvent("AMperkz", "AMperkz  Tap NTUC", false);
        ((BaseActivity) RewardsFragment.getActivity(fragment)).setAnalyticsScreen(RewardsFragment.getActivity(fragment).getString(R.string.page_ntuc));

        // The web view is started with request code 1010 through the MainActivity, so that
        // activity's result handling receives the outcome; the slide-up animation is applied right
        // after the start.
        Intent startWebAcitvity = new Intent(RewardsFragment.getActivity(fragment), SelectorTypeWebViewActivity.class);
        startWebAcitvity.putExtra("title", RewardsFragment.getActivity(fragment).getString(R.string.reward_title_ntuc));
        // profile must be non-null here, since its link is read at click time and not when the
        // listener is built.
        startWebAcitvity.putExtra("url", profile.getUpgradeNTUCLink());
        startWebAcitvity.putExtra("override", true);
        ((MainActivity) RewardsFragment.getActivity(fragment)).startActivityForResult(startWebAcitvity, 1010);
        ((MainActivity) RewardsFragment.getActivity(fragment)).overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }
}
