// Stand-in: org.springframework.web.client.ResourceAccessException under the short name the app tests for; keeps the I/O cause.
package j.c.e.a;

import java.io.IOException;

import org.springframework.web.client.ResourceAccessException;

public class g_2 extends ResourceAccessException {
    g_2(ResourceAccessException e) {
        super(e.getMessage(), e.getCause() instanceof IOException ? (IOException) e.getCause() : null);
    }
}
