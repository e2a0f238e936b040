// Stand-in: okhttp3.Call under the half-renamed name the app's callbacks receive.
package h;

public interface Call {
}
