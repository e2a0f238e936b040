/*
 * Forwards a tap on an e-deals banner image to the OnRewardMenuActionListener of the
 * RewardMenuAdapter that owns the banner, passing the tapped EdealsItem; when that adapter has no
 * listener the tap does nothing.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.model.EdealsItem;

public class EdealsClickListener implements View.OnClickListener {

    public final RewardMenuAdapter.EdealsBannerAdapter adapter;
    public final EdealsItem edealsItem;

    public EdealsClickListener(RewardMenuAdapter.EdealsBannerAdapter adapter,
            EdealsItem edealsItem) {

        this.adapter = adapter;
        this.edealsItem = edealsItem;
    }

    @Override
    public void onClick(View v) {
        if (RewardMenuAdapter.getListener(adapter.outer) != null) {
            RewardMenuAdapter.getListener(adapter.outer)
                    .onEdealsItemClicked(edealsItem);
        }
    }
}
