/*
 * Shows the points and carpark balances that expire, in a current-year row and a next-year row for
 * each, taken from the stored profile. onCreate walks the profile's point breakdowns and carparks
 * and tests each entry's date with D.h and then D.j. An entry passing D.h fills the current-year
 * views, one passing D.j fills the next-year views, and an entry passing neither is skipped. When
 * several entries land in the same row, the last one in array order wins, because each entry
 * overwrites the texts.
 */
package com.braravia.asiamalls.activity;

import a.b.k.a.D;

import android.os.Bundle;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;

import com.braravia.asiamalls.model.Carpark;
import com.braravia.asiamalls.model.PointBreakdown;
import com.braravia.asiamalls.model.Profile;

import sg.com.asiamalls.android.R;

public class PointExpiryActivity extends BaseActivity {
    public TextView currentYearPointsTextView;
    public TextView currentYearExpiryTextView;
    public TextView nextYearPointsTextView;
    public TextView nextYearExpiryTextView;
    public TextView currentYearCarparkTextView;
    public TextView currentYearCarparkExpiryTextView;
    public TextView nextYearCarparkTextView;
    public TextView nextYearCarparkExpiryTextView;

    public Profile profile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_expiry);
        setupToolbar(getString(R.string.reward_check_points_credits_expiry));
        setBackNavigationEnabled(true);

        profile = AppUtils.getProfile(PointExpiryActivity.this);

        currentYearPointsTextView = findViewById(R.id.current_year_point_textview);
        currentYearExpiryTextView = findViewById(R.id.current_year_expire_textview);
        nextYearPointsTextView = findViewById(R.id.next_year_point_textview);
        nextYearExpiryTextView = findViewById(R.id.next_year_expire_textview);
        currentYearCarparkTextView = findViewById(R.id.current_year_car_textview);
        currentYearCarparkExpiryTextView = findViewById(R.id.current_year_car_expire_textview);
        nextYearCarparkTextView = findViewById(R.id.next_year_car_textview);
        nextYearCarparkExpiryTextView = findViewById(R.id.next_year_car_expire_textview);

        // Points are turned into a string and formatted with AppUtils.formatInteger before
        // display.
        for(int i = 0; i < profile.getPointBreakdowns().length; i++){
            PointBreakdown pointBreakdown = profile.getPointBreakdowns()[i];
            if(D.h(pointBreakdown.getExpiryDate())){
                String formattedPoints = AppUtils.formatInteger(String.valueOf(pointBreakdown.getPoints()));
                currentYearPointsTextView.setText(formattedPoints);
                // The expiry text fills the point_exp_date pattern with the value D.d returns for
                // the entry's date.
                currentYearExpiryTextView.setText(String.format(getString(R.string.point_exp_date), D.d(pointBreakdown.getExpiryDate())));
            }else if(D.j(pointBreakdown.getExpiryDate())){
                String formattedPoints = AppUtils.formatInteger(String.valueOf(pointBreakdown.getPoints()));
                nextYearPointsTextView.setText(formattedPoints);
                nextYearExpiryTextView.setText(String.format(getString(R.string.point_exp_date), D.d(pointBreakdown.getExpiryDate())));
            }
        }

        // Carparks can be null, and then both carpark rows keep the text the layout gives them.
        if(profile.getCarparks() != null){
            for(int i = 0; i < profile.getCarparks().length; i++){
                Carpark carpark = profile.getCarparks()[i];
                if(D.h(carpark.getDate())){
                    // The balance string is parsed as a double and shown with two decimals inside
                    // the dollar pattern, so "12.5" appears as "12.50"; a balance that does not
                    // parse throws NumberFormatException.
                    currentYearCarparkTextView.setText(String.format(getString(R.string.dollar), String.format("%.2f", Double.parseDouble(carpark.getBalance()))));
                    currentYearCarparkExpiryTextView.setText(String.format(getString(R.string.point_exp_date), D.d(carpark.getDate())));
                }else if(D.j(carpark.getDate())){
                    nextYearCarparkTextView.setText(String.format(getString(R.string.dollar), String.format("%.2f", Double.parseDouble(carpark.getBalance()))));
                    nextYearCarparkExpiryTextView.setText(String.format(getString(R.string.point_exp_date), D.d(carpark.getDate())));
                }
            }
        }
    }
}
