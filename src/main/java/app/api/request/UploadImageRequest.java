/*
 * Uploads one receipt file as multipart/form-data and decodes the reply itself with Gson, not
 * through j_3. g() wraps the file in a part named image and builds a POST with buildPostRequest on
 * the object from c.s.a.a.a_2.p(). It then sets the bearer token, runs the call and parses the
 * body text as an IColumnResponse.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.IColumnResponse;
import com.braravia.asiamalls.model.Profile;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpMediaType;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.MultipartContent;
import com.google.gson.Gson;

import java.io.File;

import app.util.AppUtils;

/**
 * Uploads one receipt photo as the multipart part "image" and reads the reply as an
 * IColumnResponse.
 */
public class UploadImageRequest extends c.s.a.a.e.a.a_2 {

    public Context context;
    public final File imageFile;

    public UploadImageRequest(Context context, File imageFile) {
        super(IColumnResponse.class);
        this.context = context;
        this.imageFile = imageFile;
    }

    @Override
    public Object g() throws Exception {
        String apiPath = String.format("%1$s/receipts/upload", "https://mobile-api.example/api/1.0");
        Log.d("##UploadImageRequest", apiPath);

        MultipartContent content = new MultipartContent()
                .setMediaType(new HttpMediaType("multipart/form-data").setParameter("boundary", "__END_OF_PART__"));
        HttpHeaders partHeaders = new HttpHeaders()
                .set("Content-Disposition", "form-data; name=\"image\"; filename=\"" + this.imageFile.getName() + "\"");
        // FileContent always declares image/jpeg, whatever format the file really has.
        content.addPart(new MultipartContent.Part(partHeaders, new FileContent("image/jpeg", this.imageFile)));

        j = c.s.a.a.a_2.p();
        HttpRequest request = j.buildPostRequest(new GenericUrl(apiPath), content);
        Profile profile = AppUtils.getProfile(context);
        // The token goes on this request's own headers after it is built, so it affects only this
        // call.
        request.getHeaders().setAuthorization("Bearer " + ((profile != null) ? profile.getSessionToken() : ""));

        // By default the Google HTTP client's execute() throws HttpResponseException on a
        // non-success status. Because g() is declared throws Exception, that error and any I/O
        // failure leave g() without returning a response.
        String body = request.execute().parseAsString();
        // Gson gives null for an empty body, so callers may receive null instead of a response
        // object.
        return new Gson().fromJson(body, IColumnResponse.class);
    }
}
