/*
 * Handles a tap on a story row: it logs an analytics event chosen by story type, then opens the
 * item's details through the hosting BaseActivity, passing the adapter's fragment.
 */
package app.ui.adapters;

import android.view.View;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.model.BaseItem;

public class StoryClickListener implements View.OnClickListener {
    public final ArticleListAdapter adapter;
    public final BaseItem item;

    public StoryClickListener(final ArticleListAdapter adapter, final BaseItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        // Type 2 logs an event tap, type 1 a news tap, type 3 an offer tap and type 0 a spotlight
        // article tap, each with the flag set to true. Other types log nothing but still open
        // details.
        if (this.item.getStoryTypeId() == 2) {
            ((BaseActivity) ArticleListAdapter.getContext(this.adapter)).logAnalyticsEvent("What's On", "Whats On  Tap Event", true);
        }
        else if (this.item.getStoryTypeId() == 1) {
            ((BaseActivity) ArticleListAdapter.getContext(this.adapter)).logAnalyticsEvent("What's On", "Whats On  Tap News", true);
        }
        else if (this.item.getStoryTypeId() == 3) {
            ((BaseActivity) ArticleListAdapter.getContext(this.adapter)).logAnalyticsEvent("Offers", "Offers  Tap Offer", true);
        }
        else if (this.item.getStoryTypeId() == 0) {
            ((BaseActivity) ArticleListAdapter.getContext(this.adapter)).logAnalyticsEvent("Spotlight", "Spotlight  Tap Article", true);
        }

        ((BaseActivity) ArticleListAdapter.getContext(this.adapter)).openItemDetails(this.item, ArticleListAdapter.getFragment(this.adapter));
    }
}
