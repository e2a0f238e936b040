// Stand-in: the search client's Query (Algolia 2.x, not served): text, hits per page (n) and filters (E).
package c.c.a.a;

public class h_2 {

    final String query;
    public int n;
    public String E;

    public h_2(String query) {
        this.query = query == null ? "" : query;
    }
}
