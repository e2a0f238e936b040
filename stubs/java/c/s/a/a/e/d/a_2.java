// Stand-in: robospice-spring-android's SpringAndroidSpiceRequest (not served) under the short name the app extends; j_3 is its RestTemplate.
package c.s.a.a.e.d;

public abstract class a_2<T> extends c.s.a.a.e.k_2<T> {
    /** Set by the spice manager from its service before the request runs. */
    public j.c.e.a.m j_3;

    public a_2(Class<T> resultType) {
        super(resultType);
    }
}
