/*
 * Sends an HTTP DELETE that removes a favourite, with itemId and typeId in the URL, and returns a
 * String from the response. g takes a fresh value for j from c.s.a.a.a_2.p() and builds the
 * DELETE. It then sets a Jackson parser, a JSON content type and a bearer token from the stored
 * profile, and executes. The body's "message" field is returned, or the whole body when that field
 * can't be read.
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

public class RemoveFavouriteRequest extends c.s.a.a.e.a.a_2 {

    public Context context;
    public final int itemId;
    public final int typeId;

    public RemoveFavouriteRequest(Context context, int itemId, int typeId) {
        // String.class agrees with what g returns, the message or the raw body.
        super(String.class);
        this.context = context;
        this.itemId = itemId;
        this.typeId = typeId;
    }

    @Override
    public Object g() throws Exception {

        String responseStr ="";
        String BASE_URL = "https://mobile-api.example/api/1.0";
        // The arguments are positional: BASE_URL, then itemId, then typeId. For itemId 12 and
        // typeId 3, the resource gets 12 then 3.
        String apiUrl = String.format(context.getString(R.string.api_remove_favourite), BASE_URL, itemId, typeId);

        Log.d("##Unfavourite", apiUrl);

        JSONObject params = new JSONObject();

        // j is assigned again on each call of g, just before it is used to build the request.
        j = c.s.a.a.a_2.p();
        HttpRequest request = j.buildDeleteRequest(new GenericUrl(apiUrl));


        JsonObjectParser jsonParser = new JacksonFactory().createJsonObjectParser();
        request.setParser(jsonParser);
        request.getHeaders().setContentType("application/json");

        Profile profile = AppUtils.getProfile(context);
        // If no profile is stored, only "Bearer " is sent as the Authorization value.
        request.getHeaders().setAuthorization("Bearer " + (profile != null ? profile.getSessionToken() : ""));

        try {
            HttpResponse response = request.execute();
            responseStr = response.parseAsString();

            // A body that is not a JSON object throws here, and the outer catch Exception rethrows
            // it to the caller.
            JSONObject responseObject = new JSONObject(responseStr);
            String message = responseStr;
            // {"message":"Removed"} gives "Removed". Without a readable "message", the full body
            // text is returned.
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
