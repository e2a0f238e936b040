/*
 * Deletes one reservation by its id and returns the server's message text. It builds a DELETE
 * request with the Google HTTP client and parses the reply with a Jackson JSON parser. It sets a
 * JSON content type and a Bearer token from the stored profile, then reads the response body as a
 * string.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.Profile;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.json.jackson.JacksonFactory;

import org.json.JSONObject;

import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public class DeleteReservationRequest extends c.s.a.a.e.a.a_2 {

    public Context context;
    public final int reservationId;

    public DeleteReservationRequest(Context context, int reservationId) {
        super(String.class);
        this.context = context;
        this.reservationId = reservationId;
    }

    @Override
    public Object g() throws Exception {
        String apiPath = String.format(context.getString(R.string.api_delete_reservation), "https://mobile-api.example/api/1.0", this.reservationId);
        Log.d("###", apiPath);

        JSONObject jsonRequest = new JSONObject();
        j = c.s.a.a.a_2.p();
        // The request factory comes from p() and is stored in the inherited field j before the
        // DELETE is built for the formatted URL.
        HttpRequest request = j.buildDeleteRequest(new GenericUrl(apiPath));

        request.setParser(new JacksonFactory().createJsonObjectParser());
        request.getHeaders().setContentType("application/json");
        Profile profile = AppUtils.getProfile(context);
        request.getHeaders().setAuthorization("Bearer " + ((profile != null) ? profile.getSessionToken() : ""));

        try {
            HttpResponse httpResponse = request.execute();
            String httpResponseString = httpResponse.parseAsString();
            // If the body is not a JSON object, this constructor throws, and the exception leaves
            // g() through the generic catch.
            JSONObject jsonResponse = new JSONObject(httpResponseString);
            // falls back to the raw response when it carries no message
            String responseString = httpResponseString;

            try {
                // For example, {"message":"Deleted"} returns "Deleted". {"status":1} has no
                // message key, so getString throws and the raw body is returned.
                responseString = jsonResponse.getString("message");
            } catch (Exception e) {
            }

            return responseString;
        } catch (HttpResponseException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }
}
