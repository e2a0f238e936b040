/*
 * Runs on its own thread to disconnect the request's connection when one exists, catching any
 * Throwable so a failed disconnect ends the thread quietly.
 */
package app.core;

public class ConnectionCloser extends Thread {
    public final HttpRequest request;

    public ConnectionCloser(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        try {
            if (HttpRequest.getConnection(request) != null) {
                HttpRequest.getConnection(request).disconnect();
            }
        } catch (Throwable e) {
        }
    }
}
