// Stand-in: org.springframework.http.HttpHeaders under the short name the app calls; a(k, v) is add(k, v).
package j.c.c;

import org.springframework.http.HttpHeaders;

public class d_2 extends HttpHeaders {
    public void a(String name, String value) {
        add(name, value);
    }
}
