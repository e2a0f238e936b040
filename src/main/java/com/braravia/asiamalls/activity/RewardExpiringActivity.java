/*
 * Shows points and expiry dates for the previous and the current year, taken from the first two
 * entries of the saved profile's point breakdown array. D.i applied to the first entry's expiry
 * date decides which entry is shown as last year. When fewer than two entries exist, the screen
 * closes itself.
 */
package com.braravia.asiamalls.activity;

import a.b.k.a.D;

import android.os.Bundle;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;

import com.braravia.asiamalls.model.Profile;

import java.util.Calendar;

import sg.com.asiamalls.android.R;

public class RewardExpiringActivity extends BaseActivity {

  public TextView thisYearPointsView;
  public TextView thisYearExpiryView;
  public TextView lastYearPointsView;
  public TextView lastYearExpiryView;
  public TextView lastYearDescView;
  public Profile profile;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reward_expiring);

    profile = AppUtils.getProfile(this);
    setupToolbar("Points Expiration");
    setBackNavigationEnabled(true);

    thisYearPointsView = (TextView) findViewById(R.id.this_year_point_textview);
    lastYearPointsView = (TextView) findViewById(R.id.last_year_point_textview);
    thisYearExpiryView = (TextView) findViewById(R.id.this_year_expire_textview);
    lastYearExpiryView = (TextView) findViewById(R.id.last_year_expire_textview);
    lastYearDescView = (TextView) findViewById(R.id.last_year_desc_textview);

    try {
      Calendar now = Calendar.getInstance();
      // The label is formatted with the current calendar year minus one, so in year N it reads as
      // points earned in N-1.
      lastYearDescView.setText(String.format(getString(R.string.point_earned_form),
              String.valueOf(now.get(Calendar.YEAR) - 1)));

      // When D.i returns true, entry 0 fills the last-year views and entry 1 the this-year views;
      // otherwise the two entries are swapped.
      if (D.i(profile.getPointBreakdowns()[0].getExpiryDate())) {
        lastYearPointsView.setText(String.valueOf(profile.getPointBreakdowns()[0].getPoints()));
        lastYearExpiryView.setText(D.l(profile.getPointBreakdowns()[0].getExpiryDate()));
        thisYearPointsView.setText(String.valueOf(profile.getPointBreakdowns()[1].getPoints()));
        thisYearExpiryView.setText(D.l(profile.getPointBreakdowns()[1].getExpiryDate()));
      } else {
        lastYearPointsView.setText(String.valueOf(profile.getPointBreakdowns()[1].getPoints()));
        lastYearExpiryView.setText(D.l(profile.getPointBreakdowns()[1].getExpiryDate()));
        thisYearPointsView.setText(String.valueOf(profile.getPointBreakdowns()[0].getPoints()));
        thisYearExpiryView.setText(D.l(profile.getPointBreakdowns()[0].getExpiryDate()));
      }

    } catch (ArrayIndexOutOfBoundsException e) {
      // An array with fewer than two breakdowns throws at the first index that is missing, and the
      // screen backs out. Any text already set before the exception stays in place.
      onBackPressed();
    }
  }
}
