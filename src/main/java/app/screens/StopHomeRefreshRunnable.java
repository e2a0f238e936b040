/*
 * When run, stops the refresh indicator of the HomeFragment reached through the
 * SplashDelayThread's owner.
 */
package app.screens;

class StopHomeRefreshRunnable implements Runnable {

  private final SplashDelayThread owner;

  StopHomeRefreshRunnable(SplashDelayThread owner) {
    this.owner = owner;
  }

  @Override public void run() {
    HomeFragment.getRefreshLayout(owner.owner).setRefreshing(false);
  }
}
