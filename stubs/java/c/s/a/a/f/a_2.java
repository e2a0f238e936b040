// Stand-in: com.octo.android.robospice.retry.DefaultRetryPolicy under the short name the app builds.
package c.s.a.a.f;

import com.octo.android.robospice.retry.DefaultRetryPolicy;

public class a_2 extends DefaultRetryPolicy implements b_2 {
    public a_2(int retryCount, long delayBeforeRetry, float backoffMultiplier) {
        super(retryCount, delayBeforeRetry, backoffMultiplier);
    }
}
