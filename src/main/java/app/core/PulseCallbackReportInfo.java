package app.core;

/**
 * The answer to one callback request: the request and its HTTP code.
 */
public class PulseCallbackReportInfo {

    public final HttpRequest callback;
    public final int responseCode;

    public PulseCallbackReportInfo(HttpRequest callback, int responseCode) {
        this.callback = callback;
        this.responseCode = responseCode;
    }
}
