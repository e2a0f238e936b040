// Stand-in: com.octo.android.robospice.request.listener.RequestListener under a half-renamed name the app imports.
package c.s.a.a.e.b;

public interface ResponseCallback<T> extends c_2<T> {
}
