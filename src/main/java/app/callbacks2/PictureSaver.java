/*
 * Writes the captured picture bytes to the file from D.b and stops the camera. It then hands the
 * file to D.a together with D.b(file). The step runs on the camera background handler. A
 * RedeemVoucherFinishTask is queued on the UI thread at the end.
 */
package app.callbacks2;

import com.google.android.cameraview.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import a.b.k.a.D;

public class PictureSaver
        implements Runnable
{

    @Override
    public void run()
    {
        File file = D.b(callback.activity);
        FileOutputStream fileoutputstream = null;
        try
        {
            fileoutputstream = new FileOutputStream(file);
            fileoutputstream.write(data);
            fileoutputstream.close();
            // The camera is stopped only after the bytes are written. A null CameraView skips the
            // stop.
            if(cameraView != null)
            {
                cameraView.stop();
            }
            D.a(D.b(file), file);
        }
        catch(IOException ioexception)
        {
            // An IOException is only printed. The finally block still runs and posts the UI task.
            ioexception.printStackTrace();
        }
        finally
        {
            // If a write failed, the stream is closed here. Errors from this close are swallowed
            // so the UI task below is still posted.
            if(fileoutputstream != null)
            {
                try
                {
                    fileoutputstream.close();
                }
                catch(IOException ioexception1) { }
            }
            // This is posted whether the save succeeded or failed.
            callback.activity.runOnUiThread(new RedeemVoucherFinishTask(this));
        }
    }

    public final CameraView cameraView;
    public final CameraCallback callback;
    public final byte data[];

    public PictureSaver(CameraCallback cameracallback, byte abyte0[], CameraView cameraview)
    {
        super();
        callback = cameracallback;
        data = abyte0;
        cameraView = cameraview;
    }
}
