/*
 * Launches the held intent for a result with request code 1002, after storing the current
 * destination mall id under the "id" extra.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.DirectionActivity;

public class DirectionDestinationClickListener implements View.OnClickListener {
    public final DirectionActivity activity;
    public final Intent intent;

    public DirectionDestinationClickListener(DirectionActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        // The same Intent instance is reused across clicks, so this overwrites the id put by any
        // earlier click.
        intent.putExtra("id", DirectionActivity.getDestinationMallId(activity));
        activity.startActivityForResult(intent, 1002);
    }
}
