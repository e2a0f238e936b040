/*
 * Fetches the favourites of one category with a GET and returns them as a FavouriteItem array.
 * categoryId picks a word to put into the URL, and itemId follows it. A bearer token from the
 * stored profile goes in an Authorization header. The call runs on the inherited j_3, with content
 * from AuthHeaderBuilder.createJsonHttpContent and timeouts set just before it.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.FavouriteItem;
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

/**
 * The type parameter lets g return FavouriteItem[] directly instead of Object.
 */
public class FavouriteByCategoryRequest extends c.s.a.a.e.d.a_2<FavouriteItem[]> {

    public final Context context;
    public final int categoryId;
    public final int itemId;

    /**
     * categoryId is stored as given. It is only checked in g, where 1 to 4 each select a word.
     */
    public FavouriteByCategoryRequest(Context context, int categoryId, int itemId) {
        super(FavouriteItem[].class);
        this.context = context;
        this.categoryId = categoryId;
        this.itemId = itemId;


    }

    @Override
    public FavouriteItem[] g() {

        // apiUrl stays null when categoryId is not 1, 2, 3 or 4, and null is what goes to the log
        // and the call.
        String apiUrl = null;

        String BASE_URL = "https://mobile-api.example/api/1.0";


        // The mapping is 1 "news", 2 "event", 3 "promotion", 4 "blog". With categoryId 3 and
        // itemId 7, the resource gets BASE_URL, "promotion" and 7 in that order.
        if (categoryId == 2) {
            apiUrl = String.format(context.getString(R.string.api_favourite_by_category_list), BASE_URL, "event", itemId);

        }else if (categoryId == 1) {
            apiUrl = String.format(context.getString(R.string.api_favourite_by_category_list), BASE_URL, "news", itemId);

        }else if (categoryId == 3) {
            apiUrl = String.format(context.getString(R.string.api_favourite_by_category_list), BASE_URL, "promotion", itemId);

        }else if (categoryId == 4) {
            apiUrl = String.format(context.getString(R.string.api_favourite_by_category_list), BASE_URL, "blog", itemId);

        }


        Log.d("##FavouriteByCategory", apiUrl);

        Profile profile = AppUtils.getProfile(context);

        d_2 headers = new d_2();

        String token = (profile != null ? profile.getSessionToken() : "");
        // A token "abc" gives "Bearer abc". With no stored profile, the value is just "Bearer ".
        String bearerToken = "Bearer " + token;

        headers.a("Authorization", bearerToken);

        m restTemplate = this.j_3;

        a_2<Object> jsonValidator = new b_2();
        jsonValidator.a(Collections.singletonList(k_2.j));

        // restTemplate.d is j_3's d, because restTemplate refers to j_3.
        c_2 content = AuthHeaderBuilder.createJsonHttpContent(restTemplate.d, jsonValidator, null, headers);

        SdkUtil.setTimeouts(this.j_3);

        // FavouriteItem[].class matches both super and the generic type, so no element conversion
        // is needed.
        return (FavouriteItem[]) this.j_3.a(apiUrl, f_2.GET, content, FavouriteItem[].class).c;
    }
}
