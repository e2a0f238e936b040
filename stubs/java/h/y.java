// Stand-in: okhttp3.MediaType under the short name the app calls; a(s) is parse(s).
package h;

import okhttp3.MediaType;

public class y {
    final MediaType type;

    y(MediaType type) {
        this.type = type;
    }

    public static y a(String s) {
        MediaType type = MediaType.parse(s);
        return type == null ? null : new y(type);
    }
}
