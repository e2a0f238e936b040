/*
 * Hosts the tutorial fragment and chooses its mode from the FROM extra. A missing or zero value
 * hides the toolbar and builds the fragment with false; any other value shows the toolbar and
 * passes true.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import app.callbacks2.BaseActivity;
import app.screens.TutorialFragment2;
import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public class TutorialActivity extends BaseActivity {

    public static String FROM = "FROM";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnalyticsScreen(getString(R.string.page_tutorial));
        setContentView(R.layout.tutorial_activity);
        setupToolbar(getString(R.string.nav_menu_title_tutorial));
        setBackNavigationEnabled(true);

        AppUtils.isFreshInstallation(this);
        boolean startMain = false;
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle.
        if (getIntent().getExtras().getInt(FROM, 0) == 0) {
            startMain = true;
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }

        //setting fragment
        TutorialFragment2 tutorial = new TutorialFragment2(!startMain);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever the container held rather than stacking another fragment on
        // top.
        transaction.replace(R.id.main_content, tutorial);
        transaction.commit();
    }

}
