/*
 * Hosts HelpFragment in main_content under a "Need Help?" toolbar with a left-chevron navigation
 * icon, and keeps no state of its own.
 */
package com.braravia.asiamalls.activity;

import a.b.j.a.B;

import android.os.Bundle;

import app.callbacks2.BaseActivity;
import app.screens.HelpFragment;

import sg.com.asiamalls.android.R;

public class NeedHelpViewActivity extends BaseActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_help_view);
        setupToolbar("Need Help?");
        setToolbarNavigation(true, R.mipmap.img_icon_leftchev);

        // The fragment is placed at creation time only; the activity has no other lifecycle
        // handling.
        B t = c().a();
        t.b(R.id.main_content, new HelpFragment());
        t.a();
    }
}
