/*
 * Displays the user's IU number: onCreate sends getIuRequest straight through
 * ApiRequests.getClient, with no loading message, and attaches an IuNumberViewerCallback holding
 * this activity. setIuNumberText is the static helper that puts either the number or a "not set"
 * text into the single text view.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.IuNumberViewerCallback;
import app.util.ApiRequests;

import h.D;
import h.f_2;

import sg.com.asiamalls.android.R;

public class IUNumberViewerActivity extends BaseActivity {

    public TextView iuNumberTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iunumber_viewer);
        setupToolbar("IU Number");
        setToolbarNavigation(true, R.mipmap.img_icon_leftchev);

        iuNumberTextView = (TextView) findViewById(R.id.iu_number_value_tv);

        f_2 apiCall = ApiRequests.getClient().a(ApiRequests.getIuRequest(this));
        ((D) apiCall).a(new IuNumberViewerCallback(this));
    }

    public static void setIuNumberText(IUNumberViewerActivity iuNumberViewerActivity,
            boolean hasIuNumber, String iuNumber) {
        // When hasIuNumber is false, the iuNumber argument is ignored and the iu_not_set string is
        // shown instead.
        if (hasIuNumber)
            iuNumberViewerActivity.iuNumberTextView.setText(iuNumber);
        else
            iuNumberViewerActivity.iuNumberTextView.setText(iuNumberViewerActivity.getString(R.string.iu_not_set));
    }
}
