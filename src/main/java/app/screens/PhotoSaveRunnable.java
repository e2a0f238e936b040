/*
 * Writes captured image bytes to the file that D.b returns for the fragment's context, stops the
 * camera view, passes the file to D.a, and then closes the dual camera screen. The fragment is
 * reached through CameraCallback's owner.
 */
package app.screens;

import com.google.android.cameraview.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import a.b.k.a.D;

public class PhotoSaveRunnable implements Runnable {
    public final CameraCallback owner;
    public final byte[] imageBytes;
    public final CameraView cameraView;

    public PhotoSaveRunnable(CameraCallback cameraCallback, byte[] imageBytes, CameraView cameraView) {
        this.owner = cameraCallback;
        this.imageBytes = imageBytes;
        this.cameraView = cameraView;
    }


    @Override
    public void run() {
        File file = D.b(owner.owner.getContext());
        FileOutputStream fileOutputStream = null;
        try {
            // The camera view stops only after the bytes are written and the stream closed; if the
            // write throws, the view is left running and the catch just prints the error.
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(imageBytes);
            fileOutputStream.close();
            if (cameraView != null) {
                cameraView.stop();
            }
            owner.owner.getContext();
            D.a(D.b(file), file);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // close the camera screen whether or not the photo was saved
            if (fileOutputStream != null) {
                // The stream may already be closed by the try block; closing a closed
                // FileOutputStream again has no effect, and any error here is ignored.
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
            owner.owner.getActivity().runOnUiThread(new DualCameraCloseRunnable(this));
        }
    }

}
