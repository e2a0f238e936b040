/*
 * Extends HttpRequest with typed request and response objects, their serializers and a completion
 * callback. executeRequest installs a SessionRequestListener that decodes successful replies into
 * responseObject, then sends and finishes the request; the static helpers expose the fields and
 * fire the callback unless the request was cancelled.
 */
package app.core;

public class HttpRequest2<RequestObjectType, ResponseObjectType> extends HttpRequest {
    public Serializer<RequestObjectType> requestSerializer;
    public Serializer<ResponseObjectType> responseSerializer;
    public RequestObjectType requestObject;
    public ResponseObjectType responseObject;
    public ResponseCallback<RequestObjectType, ResponseObjectType> callback;

    @Override
    public void executeRequest() {
        this.responseListener = new SessionRequestListener(this);
        try {
            // A missing URL or no network returns early, but finally still cancels the timer and
            // calls finishRequest.
            if (url == null) {
                return;
            }
            if (!NetworkStateProvider.getInstance().isNetworkAvailable) {
                Logger.log(3, TAG, "Network not available, aborting http request: " + url);
                return;
            }
            if (requestMethod == null || RequestMethod.kUnknown.equals(requestMethod)) {
                requestMethod = RequestMethod.kGet;
            }
            sendRequest();
            Logger.log(4, TAG, "HTTP status: " + responseCode + " for url: " + url);
        } catch (Exception e) {
            Logger.log(4, TAG, "HTTP status: " + responseCode + " for url: " + url);
            Logger.logException(3, TAG, "Exception during http request: " + url, e);
            connection.getReadTimeout();
            connection.getConnectTimeout();
            // The exception is stored on the request rather than rethrown, so the failure is
            // recorded instead of leaving executeRequest.
            requestException = e;
        } finally {
            requestTimer.cancel();
            finishRequest();
        }
    }

    public interface ResponseCallback<RequestObjectType, ResponseObjectType> {
        void onRequestComplete(HttpRequest2<RequestObjectType, ResponseObjectType> request, ResponseObjectType response);
    }

    public static Object getRequestObject(HttpRequest2 request) {
        return request.requestObject;
    }

    public static Serializer getRequestSerializer(HttpRequest2 request) {
        return request.requestSerializer;
    }

    public static Serializer getResponseSerializer(HttpRequest2 request) {
        return request.responseSerializer;
    }

    public static void notifyCallback(HttpRequest2 request) {
        // The callback receives responseObject as set by SessionRequestListener or
        // setResponseObject; a failed request leaves it unchanged.
        if (request.callback != null && !request.isCancelled()) {
            request.callback.onRequestComplete(request, request.responseObject);
        }
    }

    /**
     * Returns the stored object so a caller can set and use it in one expression.
     */
    public static Object setResponseObject(HttpRequest2 request, Object obj) {
        request.responseObject = obj;
        return obj;
    }
}
