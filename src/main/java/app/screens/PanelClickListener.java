/*
 * Forwards a tap to the owning RewardFragment's hidePanel, passing the tapped view.
 */
package app.screens;

import android.view.View;

class PanelClickListener implements View.OnClickListener {

  private final RewardFragment owner;

  PanelClickListener(RewardFragment owner) {
    this.owner = owner;
  }

  @Override public void onClick(View v) {
    owner.hidePanel(v);
  }
}
