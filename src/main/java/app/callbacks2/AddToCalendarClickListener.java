/*
 * Fills a calendar-app event screen from the current item and then marks the item as added. D.c
 * turns the start date string, and the end date string when present, into the longs sent as the
 * event's times. The page title becomes the event title.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.ItemDetailsActivity;

import java.util.Calendar;

import a.b.k.a.D;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class AddToCalendarClickListener
        implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        Calendar calendar = Calendar.getInstance();
        // The EDIT action with the single-event item type is resolved by a calendar app that can
        // edit events. The extras below prefill that event.
        Intent intent = new Intent("android.intent.action.EDIT");
        intent.setType("vnd.android.cursor.item/event");
        String s = ItemDetailsActivity.getItem(activity).getStartDate();
        long l = D.c(s);
        intent.putExtra("beginTime", l);
        intent.putExtra("allDay", true);
        // endTime is added only for a non-blank end date. Otherwise the intent carries just
        // beginTime, allDay and title.
        if(!AppUtils.isBlank(ItemDetailsActivity.getItem(activity).getEndDate()))
        {
            String s1 = ItemDetailsActivity.getItem(activity).getEndDate();
            long l1 = D.c(s1);
            intent.putExtra("endTime", l1);
        }
        String s2 = ItemDetailsActivity.getItem(activity).getPageTitle();
        intent.putExtra("title", s2);
        activity.startActivity(intent);
        // The label and the disabled grey button are set as soon as startActivity returns, whether
        // or not the event is then saved in the calendar app.
        ItemDetailsActivity.getAddToCalendarText(activity).setText("Added to calendar");
        ItemDetailsActivity.getCalendarButton(activity).setEnabled(false);
        ItemDetailsActivity.getCalendarButton(activity).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded_corner_greyout_button));
    }

    public final ItemDetailsActivity activity;

    public AddToCalendarClickListener(ItemDetailsActivity itemdetailsactivity)
    {
        activity = itemdetailsactivity;
    }
}
