// Stand-in: com.octo.android.robospice.GoogleHttpClientSpiceService under the short name the app calls; p() is createRequestFactory().
package c.s.a.a;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpRequestFactory;

public class a_2 {
    public static HttpRequestFactory p() {
        return AndroidHttp.newCompatibleTransport().createRequestFactory();
    }
}
