// Stand-in: org.springframework.http.MediaType under the short name the app calls.
package j.c.c;

import org.springframework.http.MediaType;

public class k_2 extends MediaType {
    /** APPLICATION_JSON */
    public static final k_2 e = new k_2("application", "json");
    /** The type the app gives its JSON converters; the backend answers application/json. */
    public static final k_2 j = new k_2("application", "json");

    k_2(String type, String subtype) {
        super(type, subtype);
    }
}
