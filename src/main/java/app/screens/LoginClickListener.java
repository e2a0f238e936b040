/*
 * On a tap of the home login control, logs an analytics event and then asks the host BaseActivity
 * to open sign-in with the code 100.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;

public class LoginClickListener implements View.OnClickListener {
    public final HomeFragment owner;

    public LoginClickListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }


    @Override
    public void onClick(View view) {
        ((BaseActivity) HomeFragment.getHostContext(owner)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap Login", false);
        ((BaseActivity) HomeFragment.getHostContext(owner)).openSignIn(100);
    }

}
