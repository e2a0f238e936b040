// Stand-in: org.springframework.http.HttpEntity under the short name the app calls; field c is the body.
package j.c.c;

import org.springframework.http.HttpEntity;
import org.springframework.util.MultiValueMap;

public class c_2<T> extends HttpEntity<T> {
    public final T c;

    public c_2(T body, MultiValueMap<String, String> headers) {
        super(body, headers);
        c = body;
    }
}
