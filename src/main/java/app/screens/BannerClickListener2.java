/*
 * On click, opens the details of an advert's item, after logging an analytics event chosen by the
 * item's story type.
 */
package app.screens;

import android.view.View;

import com.braravia.asiamalls.model.BaseItem;

import app.callbacks2.BaseActivity;

public class BannerClickListener2 implements View.OnClickListener
{
  public final BaseItem item;
  public final AdvertFragment owner;

  public BannerClickListener2(AdvertFragment paramAdvertFragment, BaseItem paramBaseItem)
  {
    this.owner = paramAdvertFragment;
    this.item = paramBaseItem;
  }

  public void onClick(View paramView)
  {
    // Types 1 and 2 log "What's On", 3 logs "Offers", 0 logs "Spotlight", and any other type logs
    // nothing. Details open for every type once the event is logged.
    if ((this.item.getStoryTypeId() != 1) && (this.item.getStoryTypeId() != 2))
    {
    	if (this.item.getStoryTypeId() == 3) {
    		((BaseActivity) AdvertFragment.getContext(owner)).logAnalyticsEvent("Offers", 
    				"Offers  Tap Banner", 
    				true);
    	} else if (this.item.getStoryTypeId() == 0) {
    		((BaseActivity) AdvertFragment.getContext(owner)).logAnalyticsEvent("Spotlight", 
    				"Spotlight  Tap Banner", 
    				true);
    	}
    }
  	else {
  		((BaseActivity) AdvertFragment.getContext(owner)).logAnalyticsEvent("What's On", 
  				"Whats On  Tap Banner", 
  				true);
  	}
  	((BaseActivity)AdvertFragment.getContext(this.owner)).openItemDetails(this.item, null);
  }
}
