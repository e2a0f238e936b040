/*
 * Shows a full-width camera preview with a capture button and a help button. The camera is started
 * in onResume and stopped in onPause. A capture tap calls takePicture while the pendingCaptures
 * counter guards against repeat taps. CameraCallback then posts each picture's bytes to a
 * HandlerThread that getBackgroundHandler creates on first use and onDestroy quits. onGlobalLayout
 * resizes the preview once to a 16:9 portrait shape.
 */
package app.screens;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.cameraview.CameraView;

import app.tracking.SdkUtil;

import sg.com.asiamalls.android.R;

public class CameraFragment extends BaseFragment implements a.b.j.a.b_2.a_2, FragmentCallback,
    ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {

  private Handler backgroundHandler;

  // Lazily starts the background thread used for handling captured pictures
  static Handler getBackgroundHandler(CameraFragment fragment) {
    // The thread is started on first use and the same handler is reused for later pictures until
    // onDestroy clears the field.
    if (fragment.backgroundHandler == null) {
      HandlerThread handlerThread = new HandlerThread("background");
      handlerThread.start();
      fragment.backgroundHandler = new Handler(handlerThread.getLooper());
    }
    return fragment.backgroundHandler;
  }

  private CameraView cameraView;
  private int pendingCaptures = 0;

  public static CameraFragment newInstance() {
    Bundle args = new Bundle();
    CameraFragment fragment = new CameraFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_new_camera, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    view.findViewById(R.id.capture_imageview).setOnClickListener(this);
    view.findViewById(R.id.info_imageview).setOnClickListener(new CameraHelpClickListener(this));
    cameraView = (CameraView) view.findViewById(R.id.camera);
    if (cameraView != null) {
      cameraView.addCallback(cameraCallback);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returning false leaves menu selections for other handlers.
    return false;
  }

  /**
   * Built at construction, so it already exists when onViewCreated registers it, and it is bound
   * to this fragment's background handler.
   */
  private CameraView.Callback cameraCallback = new CameraCallback(this);

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (backgroundHandler != null) {
      // quitSafely lets messages already due, such as a queued picture save, run before the looper
      // stops; clearing the field makes a later getBackgroundHandler call start a new thread.
      backgroundHandler.getLooper().quitSafely();
      backgroundHandler = null;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // The camera stays open only while the fragment is in the foreground; onResume reopens it.
    cameraView.stop();
  }

  @Override
  public void onResume() {
    super.onResume();
    cameraView.start();
  }

  @Override
  public void loadData() {

  }

  // Sizes the preview to the screen width with a 16:9 height
  @Override
  public void onGlobalLayout() {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cameraView.getLayoutParams();
    // 1.777 approximates 16/9, so a 1080-pixel-wide screen gives 1919.16, cast to a height of
    // 1919.
    double newHeight = (double) SdkUtil.getScreenWidth(getContext()) * 1.777;
    params.height = (int) newHeight;
    params.width = SdkUtil.getScreenWidth(getContext());

    // The listener is removed before setting the new params, because that change triggers another
    // layout pass that would otherwise call this method again.
    cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    cameraView.setLayoutParams(params);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.capture_imageview:
        // A capture tap is ignored while the counter is above zero, so a second takePicture is not
        // issued on top of one already counted.
        if (pendingCaptures > 0) return;
        if (cameraView != null) {
          pendingCaptures++;
          cameraView.takePicture();
        }
        break;
    }
  }

}
