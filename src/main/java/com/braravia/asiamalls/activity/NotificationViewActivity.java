/*
 * Shows notifications by placing a MainFragment into main_content beneath a toolbar titled
 * "Notifications" that has a left-chevron navigation icon.
 */
package com.braravia.asiamalls.activity;

import a.b.j.a.B;

import android.os.Bundle;

import app.callbacks2.BaseActivity;
import app.screens.MainFragment;

import sg.com.asiamalls.android.R;

public class NotificationViewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_view);
        setupToolbar("Notifications");
        setToolbarNavigation(true, R.mipmap.img_icon_leftchev);

        B fragmentTransaction = c().a();
        fragmentTransaction.b(R.id.main_content, new MainFragment());
        fragmentTransaction.a();
    }
}
