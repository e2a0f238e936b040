/*
 * Turns a finger-down touch into a camera auto-focus request at the touched point.
 * setCameraFragment must supply the Camera and a CameraCaptureFragment before touches arrive,
 * because onTouchEvent casts the fragment and reads its cameraView.autoFocusEnabled flag. When the
 * camera supports metering areas, the touch becomes a 300-unit square focus area; otherwise only
 * the focus mode is set. The fragment shows its focus marker once autoFocus starts and hides it
 * when a camera call throws. focusReady blocks later touches once one is taken.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.dialog2.CameraFocusListener;
import app.screens.CameraCaptureFragment;

import java.util.ArrayList;
import java.util.List;

public class CameraFrameLayout extends FrameLayout {
    public Camera camera;
    public Fragment fragment;
    public float touchX = 0.0f;
    public float touchY = 0.0f;
    public Paint paint;
    /**
     * Cleared on the first accepted press; nothing in this class sets it back to true.
     */
    public boolean focusReady = true;
    public Camera.AutoFocusCallback autoFocusCallback;

    public CameraFrameLayout(Context context) {
        super(context);
        // Passed to camera.autoFocus on every accepted press.
        autoFocusCallback = new CameraFocusListener(this);
        paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
    }

    public CameraFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        autoFocusCallback = new CameraFocusListener(this);
        paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        setWillNotDraw(false);
    }

    public CameraFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        autoFocusCallback = new CameraFocusListener(this);
    }

    public static Fragment getFragment(CameraFrameLayout layout) {
        return layout.fragment;
    }

    public void setCameraFragment(Camera camera, Fragment fragment) {
        this.camera = camera;
        this.fragment = fragment;
    }

    // Keeps a focus area of size i2 inside the camera's -1000..1000 coordinate range.
    public final int toFocusCoordinate(int i, int i2) {
        // Example with size 300: i = 900 gives 900 + 150 = 1050, over 1000, so it returns 700 and
        // the area spans 700..1000. i = 100 gives 250, so it returns -50 and the area spans
        // -50..250, centered on the touch.
        int abs = Math.abs(i) + (i2 / 2);
        if (abs > 1000) {
            return i > 0 ? 1000 - i2 : (i2 / 2) - 1000;
        }
        return i - (i2 / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so moves and lifts return false, and only a press while
        // focusReady is true is handled.
        if (!this.focusReady || motionEvent.getAction() != 0) {
            return false;
        }
        this.focusReady = false;
        Log.e("##scan", "Camera Frame Layout -> " + motionEvent.toString());
        this.touchX = motionEvent.getX();
        this.touchY = motionEvent.getY();
        // With no camera bound, the press is still consumed and focusReady stays false.
        if (this.camera != null) {
            final Camera.Parameters parameters = this.camera.getParameters();
            List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            boolean supportsAutoFocus = supportedFocusModes != null && supportedFocusModes.contains("auto");
            // The cast throws if fragment is not a CameraCaptureFragment. Focus runs only when the
            // fragment enables it and the camera lists the auto mode.
            if (((CameraCaptureFragment) fragment).cameraView.autoFocusEnabled && supportsAutoFocus) {
                if (parameters.getMaxNumMeteringAreas() > 0) {
                    Log.d("##camera", "Running if statement");
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    // Map the touch point to camera coordinates (-1000..1000).
                    float[] focusPoint = {(x / ((float) getWidth())) * 2000 - 1000, (y / ((float) getHeight()) * 2000.0f) - 1000.0f};
                    // Example: x = 540 in a 1080-wide view maps to 540 / 1080 * 2000 - 1000 = 0,
                    // the center; x = 1080 maps to 1000.
                    Integer focusX = Integer.valueOf((int) focusPoint[0]);
                    Integer focusY = Integer.valueOf((int) focusPoint[1]);
                    int left = toFocusCoordinate(focusX.intValue(), 300);
                    int top = toFocusCoordinate(focusY.intValue(), 300);
                    Rect rect = new Rect(left, top, left + 300, 300 + top);
                    parameters.setFocusMode("auto");

                    List<Camera.Area> focusAreas = new ArrayList<>();
                    focusAreas.add(new Camera.Area(rect, 800));
                    parameters.setFocusAreas(focusAreas);
                    try {
                        this.camera.setParameters(parameters);
                    } catch (Exception e) {
                        Log.e("##camera", "Catch in if's setParameters exception -> " + e.getMessage().toString());
                        ((CameraCaptureFragment) fragment).hideFocusPoint();
                    }
                    try {
                        this.camera.autoFocus(autoFocusCallback);
                        ((CameraCaptureFragment) fragment).showFocusAt(this.touchX, this.touchY);
                        return true;
                    } catch (RuntimeException e2) {
                        Log.e("##camera", "Catch in if exception -> " + e2.getMessage().toString());
                        ((CameraCaptureFragment) fragment).hideFocusPoint();
                    } catch (Exception e3) {
                    }
                } else {
                    // Without metering areas, focus uses the camera's default region; the touch
                    // point only places the marker.
                    Log.d("##camera", "Running else statement");
                    parameters.setFocusMode("auto");
                    try {
                        this.camera.setParameters(parameters);
                    } catch (Exception e4) {
                        Log.e("##camera", "Catch in else's setParameters exception -> " + e4.getMessage().toString());
                        ((CameraCaptureFragment) fragment).hideFocusPoint();
                    }
                    try {
                        this.camera.autoFocus(autoFocusCallback);
                        ((CameraCaptureFragment) fragment).showFocusAt(this.touchX, this.touchY);
                        return true;
                    } catch (RuntimeException e5) {
                        Log.e("##camera", "Catch in else exception -> " + e5.getMessage().toString());
                        ((CameraCaptureFragment) fragment).hideFocusPoint();
                    } catch (Exception e6) {
                    }
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

}
