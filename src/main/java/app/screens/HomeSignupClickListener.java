/*
 * On tap, logs a "Home Tap Signup" analytics event under the home screen title and then opens
 * sign-up with request code 101, both through the host BaseActivity.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;

class HomeSignupClickListener implements View.OnClickListener {

  private final HomeFragment owner;

  HomeSignupClickListener(HomeFragment owner) {
    this.owner = owner;
  }

  @Override public void onClick(View v) {
    ((BaseActivity) HomeFragment.getHostContext(owner)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap Signup", false);
    ((BaseActivity) HomeFragment.getHostContext(owner)).openSignUp(101);
  }
}
