// Stand-in: com.bumptech.glide.GlideContext under the short name the app reaches (its target factory d).
package c.h.a;

public class e_2 {
    public final c.h.a.g.a.f_3 d = new c.h.a.g.a.f_3();
}
