/*
 * Fetches a voucher's QR image with OkHttp. A successful body is decoded into a bitmap off the UI
 * thread and handed to the activity, and an unsuccessful status shows the password error. A
 * transport failure only closes the progress dialog.
 */
package app.callbacks2;

import android.graphics.Bitmap;

import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

import java.io.IOException;

import a.b.k.a.D;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UseVoucherCallback implements Callback {

    public final UseVoucherDetailsActivity activity;

    public UseVoucherCallback(UseVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new UseVoucherFailureTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            Bitmap barcodeImage = android.graphics.BitmapFactory.decodeStream(response.body().byteStream());
            activity.runOnUiThread(new UseVoucherBitmapTask(this, barcodeImage));
        } else {
            activity.runOnUiThread(new UseVoucherFailedTask(this));
        }
        // The response is closed after either branch, once the stream has been decoded.
        response.close();
    }
}
