// Stand-in: org.springframework.http.client.SimpleClientHttpRequestFactory under the short name the app calls; d/e are the connect/read timeouts.
package j.c.c.a;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

public class p extends SimpleClientHttpRequestFactory implements f_2 {
    public int d = -1;
    public int e = -1;

    @Override
    protected void prepareConnection(HttpURLConnection connection, String httpMethod) throws IOException {
        super.prepareConnection(connection, httpMethod);
        if (d >= 0) {
            connection.setConnectTimeout(d);
        }
        if (e >= 0) {
            connection.setReadTimeout(e);
        }
    }
}
