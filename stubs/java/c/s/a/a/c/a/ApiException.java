// Stand-in: com.octo.android.robospice.persistence.exception.SpiceException under a half-renamed name the app imports.
package c.s.a.a.c.a;

public class ApiException extends d_2 {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
