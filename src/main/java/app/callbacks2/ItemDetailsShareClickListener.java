/*
 * Click handler that logs an analytics event according to the shown item's kind, then opens a
 * share dialog with the item's share link. Articles log as a spotlight share; happening items log
 * as a news, event or offer share for story type ids 1, 2 and 3. The item is fetched from the
 * activity again at each step rather than held in a local.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.ItemDetailsActivity;
import com.braravia.asiamalls.model.ArticleItem;
import com.braravia.asiamalls.model.HappeningItem;

import app.dialog2.ShareDialog;

/**
 * Shares item details on click
 */
public class ItemDetailsShareClickListener implements View.OnClickListener {

    //The activity instance
    public final ItemDetailsActivity activity;

    /**
     * Constructor
     */
    public ItemDetailsShareClickListener(ItemDetailsActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        //Logging the event per item type
        if (ItemDetailsActivity.getItem(activity) instanceof ArticleItem){
            activity.logAnalyticsEvent("Spotlight Detail","Spotlight Detail - Tap On Share",true);
        }else if(ItemDetailsActivity.getItem(activity) instanceof HappeningItem){
            // Any other story type id, or an item of neither class, logs nothing but still reaches
            // the share dialog below.
            if(ItemDetailsActivity.getItem(activity).getStoryTypeId() == 1){
                activity.logAnalyticsEvent("News Detail","News Detail - Tap On Share",true);
            }else if(ItemDetailsActivity.getItem(activity).getStoryTypeId() == 2){
                activity.logAnalyticsEvent("Event Detail","Event Detail - Tap On Share",true);
            }else if(ItemDetailsActivity.getItem(activity).getStoryTypeId() == 3){
                activity.logAnalyticsEvent("Offer Detail","Offer Detail - Tap On Share",true);
            }
        }

        //Showing the share link dialog
        new ShareDialog(activity, ItemDetailsActivity.getItem(activity).getShareLink()).show();
    }
}
