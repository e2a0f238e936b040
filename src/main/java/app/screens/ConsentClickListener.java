/*
 * Opens the consent screen on tap: the owning HomeFragment starts GiveConsentActivity from its
 * host context, with no extras.
 */
package app.screens;

import android.view.View;

import com.braravia.asiamalls.activity.GiveConsentActivity;

class ConsentClickListener implements View.OnClickListener {

  private final HomeFragment owner;

  ConsentClickListener(HomeFragment owner) {
    this.owner = owner;
  }

  @Override public void onClick(View v) {
    owner.startActivityWithExtras(HomeFragment.getHostContext(owner), GiveConsentActivity.class, null);
  }
}
