// Stand-in: com.squareup.picasso.MemoryPolicy (shouldReadFromMemoryCache) under the short name the app calls.
package c.w.a;

import com.squareup.picasso.MemoryPolicy;

public class x {
    public static boolean a(int memoryPolicy) {
        return (memoryPolicy & (1 << MemoryPolicy.NO_CACHE.ordinal())) == 0;
    }
}
