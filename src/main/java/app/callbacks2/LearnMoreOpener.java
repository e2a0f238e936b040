/*
 * Runnable that opens WebViewActivity from the IU number screen, with the extras title "Learn
 * More" and type "learn_more".
 */
package app.callbacks2;

import android.content.Intent;

import com.braravia.asiamalls.activity.IUNumberActivity;
import com.braravia.asiamalls.activity.WebViewActivity;

public class LearnMoreOpener implements Runnable {

    public final IUNumberActivity activity;

    public LearnMoreOpener(IUNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This is an explicit intent, so the target is always WebViewActivity and never an app
        // chosen by the system.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", "Learn More");
        intent.putExtra("type", "learn_more");
        activity.startActivity(intent);
    }
}
