package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.ItemDetailsActivity;
import com.braravia.asiamalls.model.ArticleItem;
import com.braravia.asiamalls.model.HappeningItem;

import app.dialog2.MembershipDialog;
import app.util.AppUtils;

/**
 * Favourite/un-favourite an article
 */
public class ItemDetailsFavouriteClickListener implements View.OnClickListener {

    //The activity instance
    public final ItemDetailsActivity activity;

    /**
     * Constructor
     */
    public ItemDetailsFavouriteClickListener(ItemDetailsActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    /**
     * Only users with a stored profile can favourite; anyone else sees the membership dialog and
     * no state changes.
     */
    @Override
    public void onClick(View v) {

        //Checking membership status
        if (AppUtils.getProfile(activity) != null) {

            //Logging the event per item type
            if(ItemDetailsActivity.getItem(activity) instanceof ArticleItem) {
                // Articles log under Spotlight; happening items log by story type below.
                activity.logAnalyticsEvent("Spotlight Detail","Spotlight Detail - Tap On Favourite",false);
            }else if(ItemDetailsActivity.getItem(activity) instanceof HappeningItem){
                // Story type 1 logs as news, 2 as event and 3 as offer; any other type logs no
                // event.
                if(ItemDetailsActivity.getItem(activity).getStoryTypeId() == 1){
                    activity.logAnalyticsEvent("News Detail","News Detail - Tap On Favourite",false);
                }else if(ItemDetailsActivity.getItem(activity).getStoryTypeId() == 2){
                    activity.logAnalyticsEvent("Event Detail","Event Detail - Tap On Favourite",false);
                }else if(ItemDetailsActivity.getItem(activity).getStoryTypeId() == 3){
                    activity.logAnalyticsEvent("Offer Detail","Offer Detail - Tap On Favourite",false);
                }
            }

            //Adding/removing favourite per current state
            ItemDetailsActivity.setHasItems(activity, !ItemDetailsActivity.isHasItems(activity));
            // The flag is flipped just above, so saveFavourite receives the new state, not the
            // previous one.
            activity.saveFavourite(ItemDetailsActivity.isHasItems(activity), ItemDetailsActivity.getItem(activity));
            // The icon is refreshed after the update so it shows the toggled state.
            activity.refreshFavouriteIcon(ItemDetailsActivity.getFavouriteIcon(activity), ItemDetailsActivity.getItem(activity));
        } else {

            //Showing membership dialog
            new MembershipDialog(activity).show();
        }
    }
}
