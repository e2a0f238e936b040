// Stand-in: okhttp3.Callback under the short name the app implements (onFailure/onResponse).
package h;

import java.io.IOException;

public interface g_2 {
    void a(f_2 call, IOException e);

    void a(f_2 call, J response) throws IOException;
}
