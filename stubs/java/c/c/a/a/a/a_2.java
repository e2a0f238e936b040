// Stand-in: the search client's IndexListener (Algolia 2.x, not served); results is null when the search failed.
package c.c.a.a.a;

import org.json.JSONObject;

public interface a_2 {
    void a(c.c.a.a.f_2 index, c.c.a.a.h_2 query, JSONObject results);
}
