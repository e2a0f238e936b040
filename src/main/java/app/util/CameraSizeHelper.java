package app.util;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The camera preview surface: shows the camera's picture at its largest preview size once the
 * surface exists, and allows the next capture once the preview runs.
 */
public class CameraSizeHelper extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * True while a capture may start; the capture screen clears it when it takes a picture.
     */
    public static boolean captureEnabled = false;

    /**
     * True while the preview runs, so a tap may start an auto focus.
     */
    public boolean autoFocusEnabled = false;

    public final Camera camera;

    public CameraSizeHelper(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without a camera (open failed) the surface stays empty.
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null && !sizes.isEmpty()) {
                Collections.sort(sizes, new SizeAreaDescComparator(this));
                parameters.setPreviewSize(sizes.get(0).width, sizes.get(0).height);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            captureEnabled = true;
            autoFocusEnabled = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        captureEnabled = false;
        autoFocusEnabled = false;
    }
}
