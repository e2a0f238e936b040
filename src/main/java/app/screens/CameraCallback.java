/*
 * Receives camera events for a CameraFragment: opening and closing are ignored, and each captured
 * picture's bytes are posted as a PhotoSaveRunnable to the fragment's background handler.
 */
package app.screens;

import com.google.android.cameraview.CameraView;

class CameraCallback extends CameraView.Callback {

  public final CameraFragment owner;

  CameraCallback(CameraFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onCameraOpened(CameraView cameraView) {
  }

  @Override
  public void onCameraClosed(CameraView cameraView) {
  }

  @Override
  public void onPictureTaken(CameraView cameraView, final byte[] data) {
    CameraFragment.getBackgroundHandler(owner).post(new PhotoSaveRunnable(this, data, cameraView));
  }

}
