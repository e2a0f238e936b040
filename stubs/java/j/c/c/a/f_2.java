// Stand-in: org.springframework.http.client.ClientHttpRequestFactory under the short name the app reads.
package j.c.c.a;

import org.springframework.http.client.ClientHttpRequestFactory;

public interface f_2 extends ClientHttpRequestFactory {
}
