/*
 * Click listener that closes its RewardsFragment's warning panel through the static
 * RewardsFragment.dismissWarningPanel.
 */
package app.screens;

import android.view.View;

public class ButtonClickListener2 implements View.OnClickListener {
    public final RewardsFragment owner;

    public ButtonClickListener2(RewardsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        RewardsFragment.dismissWarningPanel(owner);
    }
}
