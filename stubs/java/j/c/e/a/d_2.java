// Stand-in: org.springframework.web.client.HttpServerErrorException under the short name the app reads (status text c).
package j.c.e.a;

import java.nio.charset.Charset;

import org.springframework.web.client.HttpServerErrorException;

public class d_2 extends HttpServerErrorException {
    public final String c;

    d_2(HttpServerErrorException e) {
        super(e.getStatusCode(), e.getStatusText(), e.getResponseBodyAsByteArray(), Charset.forName("UTF-8"));
        c = e.getStatusText();
    }
}
