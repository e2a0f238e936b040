// Stand-in: org.springframework.web.client.HttpClientErrorException under the short name the app reads (status b, body a()).
package j.c.e.a;

import java.nio.charset.Charset;

import org.springframework.web.client.HttpClientErrorException;

public class b_2 extends HttpClientErrorException {
    public final j.c.c.h_2 b;

    b_2(HttpClientErrorException e) {
        super(e.getStatusCode(), e.getStatusText(), e.getResponseBodyAsByteArray(), Charset.forName("UTF-8"));
        b = new j.c.c.h_2(e.getStatusCode().value());
    }

    public String a() {
        return getResponseBodyAsString();
    }
}
