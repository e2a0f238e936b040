// Stand-in: com.octo.android.robospice.retry.RetryPolicy under the short name of the requests' retry field.
package c.s.a.a.f;

import com.octo.android.robospice.retry.RetryPolicy;

public interface b_2 extends RetryPolicy {
}
