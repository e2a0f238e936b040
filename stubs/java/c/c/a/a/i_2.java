// Stand-in: the search client's ASyncSearchTaskParams (Algolia 2.x, not served): a listener and its query.
package c.c.a.a;

public class i_2 {

    final c.c.a.a.a.a_2 listener;
    final h_2 query;

    public i_2(c.c.a.a.a.a_2 listener, h_2 query) {
        this.listener = listener;
        this.query = query;
    }
}
