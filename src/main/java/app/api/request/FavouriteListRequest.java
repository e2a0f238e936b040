/*
 * Fetches the favourite list with a GET and returns it as a Favourite. g builds the URL from
 * BASE_URL and adds a bearer token from the stored profile through AuthHeaderBuilder. It uses the
 * inherited j_3 with a jsonValidator holding k_2.j. Content comes from createJsonHttpContent, and
 * timeouts are set on j_3 before the call.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.Favourite;
import com.braravia.asiamalls.model.Profile;

import java.util.Collections;

import common.helper.AuthHeaderBuilder;
import app.tracking.SdkUtil;
import app.util.AppUtils;
import j.c.c.b.a_2;
import j.c.c.b.b.b_2;
import j.c.c.c_2;
import j.c.c.d_2;
import j.c.c.f_2;
import j.c.c.k_2;
import j.c.e.a.m;

import sg.com.asiamalls.android.R;

public class FavouriteListRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;

    public FavouriteListRequest(Context context) {
        // Favourite.class must match the type in the call and the cast in g.
        super(Favourite.class);
        this.context = context;


    }

    @Override
    public Object g() {

        String BASE_URL = "https://mobile-api.example/api/1.0";
        String apiUrl = String.format(context.getString(R.string.api_favourite_list), BASE_URL);


        Log.d("##FavouriteListRequest", apiUrl);

        Profile profile = AppUtils.getProfile(context);

        d_2 headers = new d_2();
        // Without a stored profile, an empty token is passed along with the prefix.
        AuthHeaderBuilder.addPrefixedHeader("Bearer ", (profile != null ? profile.getSessionToken() : ""), headers, "Authorization");

        // restTemplate and j_3 are the same object, so setup on either one affects this call.
        m restTemplate = this.j_3;

        a_2<Object> jsonValidator = new b_2();
        jsonValidator.a(Collections.singletonList(k_2.j));

        // null is passed in place of a body, since this is a GET.
        c_2 content = AuthHeaderBuilder.createJsonHttpContent(restTemplate.d, jsonValidator, null, headers);

        SdkUtil.setTimeouts(this.j_3);
        return (Favourite) this.j_3.a(apiUrl, f_2.GET, content, Favourite.class).c;
    }
}
