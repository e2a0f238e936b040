/*
 * Posts to the add-favourite endpoint named by a string resource, with itemId and typeId in the
 * URL, and returns the parsed APIResponse. g reads the session token from the stored profile and
 * puts it in an Authorization header. It then gets restTemplate from AuthHeaderBuilder, gives it
 * jsonValidator and timeouts, and sends content, which carries headers but no body object.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.Profile;

import common.helper.AuthHeaderBuilder;
import app.tracking.SdkUtil;
import app.util.AppUtils;
import j.a.a.d.j_2;
import j.a.a.d.x;
import j.c.c.b.b.b_2;
import j.c.c.c_2;
import j.c.c.d_2;
import j.c.c.f_2;
import j.c.c.k_2;
import j.c.e.a.m;

import sg.com.asiamalls.android.R;

public class AddFavouriteRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;
    public final int itemId;
    public final int typeId;

    public AddFavouriteRequest(Context context, int itemId, int typeId) {
        // APIResponse.class must stay in step with the cast on the last line of g; both name the
        // type the response is read into.
        super(APIResponse.class);
        this.context = context;
        this.itemId = itemId;
        this.typeId = typeId;
    }

    @Override
    public Object g() {

        String BASE_URL = "https://mobile-api.example/api/1.0";
        // The format arguments are positional: BASE_URL first, then itemId, then typeId. With
        // itemId 12 and typeId 3, the resource gets the two ints 12 and 3 in that order.
        String apiUrl = String.format(context.getString(R.string.api_add_favourite), BASE_URL, itemId, typeId);

        Log.d("##FavouriteAddRequest", apiUrl);

        Profile profile = AppUtils.getProfile(context);

        d_2 headers = new d_2();
        // With no stored profile the token is an empty string, so the value is just the prefix
        // "Bearer ".
        AuthHeaderBuilder.addPrefixedHeader("Bearer ", (profile != null ? profile.getSessionToken() : ""), headers, "Authorization");

        m restTemplate = AuthHeaderBuilder.createRequest(headers, k_2.e, false);

        b_2 jsonValidator = new b_2();
        x mapper = new x(null, null, null);
        mapper.a(j_2.a_2.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        jsonValidator.a(mapper);

        // null takes the place of the body object that the booking and profile requests pass here.
        c_2 content = new c_2(null, headers);
        restTemplate.d.add(jsonValidator);

        SdkUtil.setTimeouts(restTemplate);

        // SdkUtil.setTimeouts runs first so its settings are in place for this call. The result's
        // c field is cast to APIResponse.
        return (APIResponse) restTemplate.a(apiUrl, f_2.POST, content, APIResponse.class).c;
    }
}
