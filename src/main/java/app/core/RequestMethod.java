package app.core;

/**
 * HTTP method of a session SDK request.
 */
public enum RequestMethod {
    kUnknown(null), kGet("GET");

    public final String httpName;

    RequestMethod(String httpName) {
        this.httpName = httpName;
    }
}
