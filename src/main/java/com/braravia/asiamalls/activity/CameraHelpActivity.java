/*
 * Shows the camera help page. When the save action is chosen with the checkbox ticked, it stores a
 * "don't show help" flag in shared preferences, then returns OK and closes.
 */
package com.braravia.asiamalls.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.TextView;

import app.callbacks2.BaseActivity;

import sg.com.asiamalls.android.R;

public class CameraHelpActivity extends BaseActivity {

    public CheckBox showHelpCheckBox;
    public Toolbar toolbar3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.camera_help_activity);
        showHelpCheckBox = findViewById(R.id.check_box);

        setAnalyticsScreen(getString(R.string.page_camera_help));

        initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.save_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:

                // The flag is written as false only when the box is ticked; leaving it unticked
                // keeps any earlier value.
                if (showHelpCheckBox.isChecked()) {
                    SharedPreferences sharedPreferences = getSharedPreferences("CAMERA_ACTIVITY_HELP", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("CAMERA_ACTIVITY_SHOW_HELP", false);
                    editor.apply();
                }
                // The result is OK whether or not the box was ticked.
                setResult(RESULT_OK);
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the toolbar, sets the left-chevron home indicator and the scan-receipt title.
     */
    public void initToolbar() {
        toolbar3 = findViewById(R.id.tool_bar);
        this.a(toolbar3);
        h().setHomeAsUpIndicator(R.mipmap.img_icon_leftchev);
        ((TextView) toolbar3.findViewById(R.id.txt_toolbar_title)).setText(getString(R.string.title_scan_a_receipt));
    }


}
