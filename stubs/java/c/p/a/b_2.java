// Stand-in: zxing-android-embedded's BarcodeResult under the short name the app reads (field a = the zxing Result).
package c.p.a;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

public class b_2 {

    public final Result a;

    public b_2(BarcodeResult result) {
        a = result.getResult();
    }
}
