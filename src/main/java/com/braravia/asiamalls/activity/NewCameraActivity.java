/*
 * Shows a CameraView preview and takes a single picture when the capture icon is tapped. onCreate
 * sets up the toolbar and the capture and help icons, and attaches a CameraCallback to the
 * CameraView. onResume and onPause start and stop the camera along with the activity lifecycle.
 * The static getBackgroundHandler creates a background Handler on its own HandlerThread the first
 * time it is needed, and onDestroy quits that thread's looper. onGlobalLayout sizes the camera
 * view to the screen width and to a height 1.777 times that width.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.callbacks2.BaseActivity;
import app.callbacks2.CameraCallback;
import app.callbacks2.NewCameraHelpClickListener;
import app.screens.FragmentCallback;
import app.tracking.SdkUtil;

import lib.compat.app.core.ActivitySupport.ToolbarCallback;

import com.google.android.cameraview.CameraView;

import sg.com.asiamalls.android.R;

public class NewCameraActivity extends BaseActivity implements ToolbarCallback, FragmentCallback,
        ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {

    public CameraView cameraView;
    public Handler backgroundHandler;
    /**
     * Counts taps that reached takePicture; onClick refuses once it is above zero, so one activity
     * instance requests at most one picture.
     */
    public int captureCount = 0;

    /**
     * Created with this activity when the instance is built, and registered on the CameraView in
     * onCreate only if the view was found.
     */
    public CameraView.Callback cameraCallback = new CameraCallback(this);

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.capture_imageview){
            // Repeated taps after the first capture return here and never call takePicture again.
            if(captureCount > 0) return;
            if (cameraView != null) {
                captureCount++;
                cameraView.takePicture();
            }
        }
    }

    private static final int[] FLASH_OPTIONS = {
            0,
            1,
    };

    /**
     * Builds the HandlerThread and handler only on the first call and caches the handler in the
     * field; later calls return the same handler until onDestroy clears it.
     */
    public static Handler getBackgroundHandler(NewCameraActivity activity) {
        if (activity.backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            activity.backgroundHandler = new Handler(thread.getLooper());
        }
      return activity.backgroundHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_camera);

        setupToolbar(getString(R.string.reward_scan_receipt));
        setToolbarNavigation(true, R.mipmap.img_icon_close);
        toolbar.setBackgroundColor(getResources().getColor(R.color.alpha_black));

        ImageView captureIcon = (ImageView) findViewById(R.id.capture_imageview);
        captureIcon.setOnClickListener(this);

        ImageView infoIcon = (ImageView) findViewById(R.id.info_imageview);
        infoIcon.setOnClickListener(new NewCameraHelpClickListener(this));

        cameraView = (CameraView) findViewById(R.id.camera);
        if (cameraView != null) {
            cameraView.addCallback(cameraCallback);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (backgroundHandler != null) {
            // quitSafely lets messages already queued finish before the looper stops; clearing the
            // field lets a later getBackgroundHandler call start a new thread.
            backgroundHandler.getLooper().quitSafely();
            backgroundHandler = null;
        }
    }

    @Override
    public void onGlobalLayout() {
        int width = SdkUtil.getScreenWidth(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cameraView.getLayoutParams();
        // Example: a width of 1080 gives 1919.16, which the int cast truncates to 1919 pixels,
        // roughly a 16:9 portrait frame.
        double cameraHeight = width * 1.777;

        params.height = (int) cameraHeight;
        params.width = SdkUtil.getScreenWidth(this);
        // The listener is removed before setLayoutParams, whose new layout pass would otherwise
        // call this method again.
        cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        cameraView.setLayoutParams(params);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Stopping before super.onPause and starting after super.onResume keeps the camera running
        // only while the activity is in the foreground.
        cameraView.stop();
        super.onPause();
    }

    // Resume the camera
    @Override
    public void onResume() {
        super.onResume();
        cameraView.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the options menu has no entries.
        return true;
    }
}
