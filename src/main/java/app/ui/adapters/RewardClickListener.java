/*
 * Forwards a tap on a reward row to the listener held by its RewardMenuAdapter, passing the
 * RewardMenu it was built with; nothing happens when no listener is set.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.model.RewardMenu;

public class RewardClickListener implements View.OnClickListener {
    public final RewardMenuAdapter owner;
    public final RewardMenu menu;

    public RewardClickListener(RewardMenuAdapter owner, RewardMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        if (RewardMenuAdapter.getListener(owner) != null) RewardMenuAdapter.getListener(owner).onRewardMenuClicked(menu);
    }
}
