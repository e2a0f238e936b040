// Stand-in: com.octo.android.robospice.exception.NoNetworkException under the short name the app tests for.
package c.s.a.a.a;

public class b_2 extends c.s.a.a.c.a.d_2 {
    public b_2() {
        super("Network is not available", null);
    }
}
