/*
 * Handles a tap on the skip link of a preference screen: it logs an analytics event, then branches
 * on the preference id. Ids 1 and 2 show the same membership-required dialog with the
 * skip-questionnaire title, content and action text and an "OKAY" button. Any other id saves a
 * null mall, sets RESULT_OK and finishes the preference activity. The fragment's activityContext
 * is cast to BaseActivity for logging and to PreferenceActivity for the dialog and for finishing.
 */
package app.screens;

import android.app.Activity;
import android.view.View;

import com.braravia.asiamalls.activity.PreferenceActivity;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.Preference;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipRequiredDialog;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class PreferenceSkipClickListener implements View.OnClickListener {

    public final Preference preference;
    public final PreferenceFragment fragment;

    public PreferenceSkipClickListener(PreferenceFragment fragment, Preference preference) {
        this.preference = preference;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) PreferenceFragment.getActivityContext(fragment)).logAnalyticsEvent(
                PreferenceActivity.screenName,
                "Preference  Tap Skip To App", true);

        // Example: a preference with id 3 falls to the default branch, so the screen closes at
        // once with no dialog shown.
        switch (preference.getId()) {
            case 1:
                MembershipRequiredDialog memberDialog = new MembershipRequiredDialog(
                        (PreferenceActivity) PreferenceFragment.getActivityContext(fragment),
                        PreferenceFragment.getActivityContext(fragment).getString(R.string.skip_questionnaire_title),
                        PreferenceFragment.getActivityContext(fragment).getString(R.string.skip_questionnaire_content),
                        "OKAY",
                        PreferenceFragment.getActivityContext(fragment).getString(R.string.skip_questionnaire_action),
                        "skip in preference");
                memberDialog.show();
                break;
            case 2:
                MembershipRequiredDialog memberDialog2 = new MembershipRequiredDialog(
                        (PreferenceActivity) PreferenceFragment.getActivityContext(fragment),
                        PreferenceFragment.getActivityContext(fragment).getString(R.string.skip_questionnaire_title),
                        PreferenceFragment.getActivityContext(fragment).getString(R.string.skip_questionnaire_content),
                        "OKAY",
                        PreferenceFragment.getActivityContext(fragment).getString(R.string.skip_questionnaire_action),
                        "skip in preference");
                memberDialog2.show();
                break;
            default:
                // The cast on null selects the saveMall overload that takes a Mall; the result is
                // set before finish so the caller receives RESULT_OK.
                AppUtils.saveMall(PreferenceFragment.getActivityContext(fragment), (Mall) null);
                ((PreferenceActivity) PreferenceFragment.getActivityContext(fragment)).setResult(Activity.RESULT_OK);
                ((PreferenceActivity) PreferenceFragment.getActivityContext(fragment)).finish();
        }
    }
}
