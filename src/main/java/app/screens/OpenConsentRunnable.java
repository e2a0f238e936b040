/*
 * Runnable that starts GiveConsentActivity from the home fragment's host context, passing no
 * extras.
 */
package app.screens;

import com.braravia.asiamalls.activity.GiveConsentActivity;

class OpenConsentRunnable implements Runnable {
    private final HomeFragment owner;

    OpenConsentRunnable(HomeFragment xa) {
        this.owner = xa;
    }

    @Override
    public void run() {
        this.owner.startActivityWithExtras(HomeFragment.getHostContext(this.owner), GiveConsentActivity.class, null);
    }
}
