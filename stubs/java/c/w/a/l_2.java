// Stand-in: com.squareup.picasso.Callback under the short name the app implements.
package c.w.a;

public interface l_2 extends com.squareup.picasso.Callback {
}
