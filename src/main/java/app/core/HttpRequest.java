/*
 * Runs one HTTP call on HttpURLConnection for subclasses, which set url, requestMethod and
 * responseListener and implement executeRequest. sendRequest opens the connection and uses timeout
 * as both connect and read limit. It arms a daemon timer that flags cancellation and starts a
 * ConnectionCloser, then hands the body or error stream to the listener. finishRequest disconnects
 * afterwards.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One HTTP call of the session SDK. The timer closes the connection when the call takes longer
 * than the timeout; the response body goes to the response listener.
 */
public abstract class HttpRequest {

    public static final String TAG = "HttpRequest";

    public String url;
    public RequestMethod requestMethod;
    public HttpURLConnection connection;
    /**
     * Stays -1 until a status arrives, so isSuccessful is false for a call that never got one.
     */
    public int responseCode = -1;
    /**
     * In milliseconds. The same value serves as connect limit, read limit and the timer's delay
     * for the whole call.
     */
    public int timeout = 10000;
    /**
     * Created as a daemon timer, so a pending timeout does not keep the process alive.
     */
    public final Timer requestTimer = new Timer(true);
    public Exception requestException;
    public ResponseListener responseListener;
    private volatile boolean cancelled;

    public interface ResponseListener {
        void onResponse(HttpRequest request, InputStream response) throws IOException;
    }

    public abstract void executeRequest();

    public static HttpURLConnection getConnection(HttpRequest request) {
        return request.connection;
    }

    /**
     * 2xx and 3xx count as success, so 302 passes and 404 fails. Any recorded exception fails
     * whatever the code is.
     */
    public boolean isSuccessful() {
        return requestException == null && responseCode >= 200 && responseCode < 400;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void sendRequest() throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setRequestMethod(requestMethod.httpName);
        // The timer is armed before getResponseCode, so the wait for the status and the listener's
        // reading share one timeout.
        requestTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The flag is set before the close starts, so a caller that catches the resulting
                // I/O error can use isCancelled to tell a timeout from other failures.
                cancelled = true;
                new ConnectionCloser(HttpRequest.this).start();
            }
        }, timeout);
        responseCode = connection.getResponseCode();
        // For 400 and above the error stream is read, so the listener still sees the server's
        // error body. getErrorStream can return null, so the listener must accept null.
        InputStream body = isSuccessful() ? connection.getInputStream() : connection.getErrorStream();
        try {
            if (responseListener != null) {
                responseListener.onResponse(this, body);
            }
        } finally {
            // Runs in finally, so a listener that throws still has its stream closed.
            IoUtils.closeQuietly(body);
        }
    }

    public void finishRequest() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
