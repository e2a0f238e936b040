// Stand-in: okhttp3's file RequestBody (RequestBody.create(MediaType, File)) under its short name.
package h;

import java.io.File;

import okhttp3.RequestBody;

public class H extends I {
    public H(y type, File file) {
        super(RequestBody.create(type == null ? null : type.type, file));
    }
}
