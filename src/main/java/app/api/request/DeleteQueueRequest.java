/*
 * Sends an HTTP DELETE for one queue entry and returns a String built from the response. g takes a
 * fresh value for j from c.s.a.a.a_2.p(), builds the DELETE for the formatted URL, and sets a
 * Jackson parser, a JSON content type and a bearer token from the stored profile. It then executes
 * the request and returns the body's "message" field, or the whole body when that field can't be
 * read.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.Profile;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.json.JsonObjectParser;
import com.google.api.client.json.jackson.JacksonFactory;

import org.json.JSONObject;

import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public class DeleteQueueRequest extends c.s.a.a.e.a.a_2 {

    public Context context;
    /**
     * Placed into the URL as the second format argument, after BASE_URL.
     */
    public final int queueId;

    public DeleteQueueRequest(Context context, int queueId) {
        // String.class matches what g returns: either the message text or the raw body.
        super(String.class);
        this.context = context;
        this.queueId = queueId;
    }

    @Override
    public Object g() throws Exception {

        String responseStr ="";
        String BASE_URL = "https://mobile-api.example/api/1.0";
        String apiUrl = String.format(context.getString(R.string.api_delete_queue), BASE_URL, queueId);

        Log.d("##E-Queue Delete", apiUrl);

        // j is assigned again on every call of g before it builds the request.
        j = c.s.a.a.a_2.p();
        HttpRequest request = j.buildDeleteRequest(new GenericUrl(apiUrl));

        JsonObjectParser jsonParser = new JacksonFactory().createJsonObjectParser();
        request.setParser(jsonParser);
        // The content type and Authorization are set on this request's own headers, after it has
        // been built.
        request.getHeaders().setContentType("application/json");

        Profile profile = AppUtils.getProfile(context);
        // With no stored profile, only "Bearer " is sent.
        request.getHeaders().setAuthorization("Bearer " + (profile != null ? profile.getSessionToken() : ""));

        try {
            HttpResponse response = request.execute();
            responseStr = response.parseAsString();

            // If the body is not a JSON object, this throws. The outer catch Exception passes that
            // exception on to the caller.
            JSONObject responseObject = new JSONObject(responseStr);
            String message = responseStr;
            // For the body {"message":"Deleted"}, g returns "Deleted". For {"status":1}, getString
            // throws, and the full body text is returned instead.
            try {
                message = responseObject.getString("message");
            } catch (Exception e) {
                // no "message" field: the raw response is returned
            }
            return message;
        } catch (HttpResponseException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }
}
