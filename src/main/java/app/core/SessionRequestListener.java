/*
 * Response listener installed by HttpRequest2 that decodes the body with the parent's response
 * serializer into the parent's responseObject.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public class SessionRequestListener implements HttpRequest.ResponseListener {
    public final HttpRequest2 parent;

    public SessionRequestListener(HttpRequest2 parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(HttpRequest request, InputStream response) throws IOException {
        // Unsuccessful responses are not read, and a null serializer skips decoding.
        if (!request.isSuccessful()) {
            return;
        }

        if (HttpRequest2.getResponseSerializer(parent) != null) {
            parent.responseObject = HttpRequest2.getResponseSerializer(parent).deserialize(response);
        }
    }
}
