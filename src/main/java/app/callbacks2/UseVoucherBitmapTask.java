package app.callbacks2;

import android.graphics.Bitmap;

import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

public class UseVoucherBitmapTask implements Runnable {

    public final UseVoucherCallback callback;
    public final Bitmap bitmap;

    public UseVoucherBitmapTask(UseVoucherCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The bitmap was decoded off the UI thread. It is set before showQrCode runs and
        // before the dialog closes.
        UseVoucherDetailsActivity.getQrImageView(callback.activity).setImageBitmap(bitmap);
        UseVoucherDetailsActivity.showQrCode(callback.activity);
        callback.activity.dismissProgressDialog();
    }
}
