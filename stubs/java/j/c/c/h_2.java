// Stand-in: org.springframework.http.HttpStatus under the short name the app reads; na is value().
package j.c.c;

public class h_2 {
    public final int na;

    public h_2(int value) {
        na = value;
    }
}
