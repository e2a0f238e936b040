// Stand-in: zxing-android-embedded's BarcodeCallback under the short names the app implements; hands on to the real callback.
package c.p.a;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

public interface a_2 extends BarcodeCallback {

    void a(b_2 result);

    void a(List<ResultPoint> resultPoints);

    @Override
    default void barcodeResult(BarcodeResult result) {
        a(new b_2(result));
    }

    @Override
    default void possibleResultPoints(List<ResultPoint> resultPoints) {
        a(resultPoints);
    }
}
