/*
 * Hosts a CameraCaptureFragment in a full-screen layout with info, shutter and back buttons, each
 * wired to its own listener class. A static instance field points to the live activity from
 * onCreate until onDestroy clears it. onResume hides the status bar and logs the height of the
 * on-screen navigation buttons. The static helpers let the listeners reach the fragment and the
 * help screen.
 */
package com.braravia.asiamalls.activity;

import a.b.j.a.B;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.callbacks2.CameraCaptureClickListener;
import app.callbacks2.CameraShutterClickListener;
import app.callbacks2.CameraBackClickListener;
import app.callbacks2.BaseActivity;
import app.screens.CameraCaptureFragment;

import sg.com.asiamalls.android.R;

public class CameraActivity extends BaseActivity {

    public CameraCaptureFragment cameraFragment;
    public ImageView captureButton;
    public ImageView navButton;
    public ImageView infoButton;
    public static CameraActivity instance;
    public View contentView;

    /**
     * When no activity is live, this creates one with new and stores it, so the object returned in
     * that case has not run onCreate.
     */
    public static CameraActivity getInstance() {

        if (instance == null) {
            instance = new CameraActivity();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

        setAnalyticsScreen(getString(R.string.page_camera));

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        Log.e("##scan", "Device -> Height: " + display.getHeight() + ", Width: " + width);

        contentView = getLayoutInflater().inflate(R.layout.camera_activity, null);
        setContentView(contentView);

        // The fragment is placed in fragment_frame_layout when the activity is created.
        cameraFragment = new CameraCaptureFragment();
        // Add the fragment
        B transaction = c().a();
        transaction.b(R.id.fragment_frame_layout, cameraFragment);
        transaction.a();

        infoButton = findViewById(R.id.info_button);
        infoButton.setOnClickListener(new CameraCaptureClickListener(this));
        captureButton = findViewById(R.id.button_capture);
        captureButton.setOnClickListener(new CameraShutterClickListener(this));
        navButton = findViewById(R.id.nav);
        navButton.setOnClickListener(new CameraBackClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // After handling home, the method still falls through to the superclass.
            case android.R.id.home:
                this.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void openCameraHelp() {
        Intent i = new Intent(this, CameraHelpActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onResume() {
        super.onResume();

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
        );

        int sdkVersion = Build.VERSION.SDK_INT;

        //use "getRealMetrics"
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;

        // The real height includes the system button bar and the usable height does not. Example:
        // 2340 minus 2220 gives 120; if the real height is not larger, the result is 0.
        int softButtonHeight = ((realHeight > usableHeight)) ? realHeight - usableHeight : 0;

        Log.e("##scan", "Soft Button Height: " + softButtonHeight);



    }

    @Override
    public void onDestroy() {
        // Cleared only when it still points to this activity, so destroying an older activity does
        // not clear a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public static CameraCaptureFragment getCameraFragment(CameraActivity activity){
        return activity.cameraFragment;
    }

    /**
     * Starts CameraHelpActivity with the enter and exit animations.
     */
    public static void openHelp(CameraActivity activity){ activity.openCameraHelp(); }
}
