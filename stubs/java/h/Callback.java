// Stand-in: okhttp3.Callback under the half-renamed name the app implements.
package h;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
