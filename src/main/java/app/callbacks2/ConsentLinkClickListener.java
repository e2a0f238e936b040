/*
 * Records the consent click through AppUtils, then opens the consent web page with an ACTION_VIEW
 * intent.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braravia.asiamalls.activity.GiveConsentActivity;

import app.util.AppUtils;

public class ConsentLinkClickListener implements View.OnClickListener {

    public final GiveConsentActivity activity;

    public ConsentLinkClickListener(final GiveConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click is recorded before the browser is started.
        AppUtils.setTransitionConsentClicked(activity, true);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://www.shopping-rewards.example/consent"));
        activity.startActivity(browserIntent);

        // With a consent status below 2 (for example 0 or 1), the consent screen also goes back;
        // at 2 or more it stays open behind the browser.
        if (GiveConsentActivity.getConsentStatus(activity) < 2) {
            activity.onBackPressed();
        }
    }
}
