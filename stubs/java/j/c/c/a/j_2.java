// Stand-in: org.springframework.http.client.HttpComponentsClientHttpRequestFactory under the short name the app calls.
package j.c.c.a;

import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;

public class j_2 extends HttpComponentsClientHttpRequestFactory implements f_2 {
    public void a(int timeout) {
        setConnectTimeout(timeout);
    }

    public void b(int timeout) {
        setReadTimeout(timeout);
    }
}
