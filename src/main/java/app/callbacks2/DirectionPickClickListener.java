/*
 * Launches the held intent for a result with request code 1001, after putting the current
 * destination mall id in its "id" extra. It differs from DirectionDestinationClickListener only in
 * that code, which is 1002 there.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.DirectionActivity;

public class DirectionPickClickListener implements View.OnClickListener {
    public final DirectionActivity activity;
    public final Intent intent;

    public DirectionPickClickListener(DirectionActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        intent.putExtra("id", DirectionActivity.getDestinationMallId(activity));
        activity.startActivityForResult(intent, 1001);
    }
}
