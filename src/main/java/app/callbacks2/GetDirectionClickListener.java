/*
 * Finishes the direction picker. If the activity reports a validation error, the error is toasted
 * and nothing else happens. Otherwise the choice is logged as an analytics event. The departure
 * and destination stores are then returned as JSON strings with RESULT_OK, and the activity
 * finishes.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.braravia.asiamalls.activity.DirectionActivity;
import com.google.gson.Gson;

import app.util.AppUtils;

public class GetDirectionClickListener implements View.OnClickListener {
    public final DirectionActivity activity;

    public GetDirectionClickListener(DirectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String error = DirectionActivity.validateSelection(activity);
        // Only a blank string lets the handler go on; any other text stops it before logging or
        // returning a result.
        if (!AppUtils.isBlank(error)) {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            return;
        }

        // log
        String trackingLabel = "Get Direction - From " + DirectionActivity.getDepartureView(activity).getText().toString() + " To " + DirectionActivity.getDestinationView(activity).getText().toString();
        activity.logAnalyticsEvent("Get Direction", trackingLabel, true);

        // return result
        Intent intent = new Intent();
        intent.putExtra("departure", new Gson().toJson(DirectionActivity.getDepartureStore(activity)));
        intent.putExtra("destination", new Gson().toJson(DirectionActivity.getDestinationStore(activity)));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
