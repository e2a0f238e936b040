// Stand-in: com.octo.android.robospice.persistence.exception.SpiceException under the short name listeners receive.
package c.s.a.a.c.a;

import com.octo.android.robospice.persistence.exception.SpiceException;

public class d_2 extends SpiceException {
    public d_2(String message, Throwable cause) {
        super(message, cause);
    }
}
