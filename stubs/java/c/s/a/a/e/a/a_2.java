// Stand-in: com.octo.android.robospice.request.googlehttpclient.GoogleHttpClientSpiceRequest under the short name the app extends.
package c.s.a.a.e.a;

import com.google.api.client.http.HttpRequestFactory;

public abstract class a_2<T> extends c.s.a.a.e.k_2<T> {
    /** The request factory (httpRequestFactory). */
    public HttpRequestFactory j;

    public a_2(Class<T> resultType) {
        super(resultType);
    }
}
