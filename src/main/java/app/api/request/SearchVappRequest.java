/*
 * Runs a GET against a search endpoint chosen by build flavor and returns the parsed APIResponse.
 * It authenticates with the stored profile's session token over the inherited j_3 transport.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.Profile;

import java.util.Collections;

import app.tracking.SdkUtil;
import app.util.AppUtils;
import common.helper.AuthHeaderBuilder;

import sg.com.asiamalls.android.R;

public class SearchVappRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;

    public SearchVappRequest(Context context) {
        super(APIResponse.class);
        this.context = context;
    }

    @Override
    public Object g() {


        String apiPath;

        // The api_search_vapp_60 template is used only when the product_flavor_dev string resource
        // equals this literal; any other value selects api_search_vapp.
        if("productionDisableTest".equals(context.getString(R.string.product_flavor_dev))){
            apiPath = String.format(context.getString(R.string.api_search_vapp_60), "https://mobile-api.example/api/1.0");
        }else{
            apiPath = String.format(context.getString(R.string.api_search_vapp), "https://mobile-api.example/api/1.0");
        }

        Log.d("SearchVapp", apiPath);



        Profile profile = AppUtils.getProfile(context);
        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        // A stored profile must exist before this call, because getSessionToken is invoked on it
        // directly.
        requestHeaders.a("Authorization", AuthHeaderBuilder.createBuilder("Bearer ").append(profile.getSessionToken()).toString());
        j.c.e.a.m httpTransport = this.j_3;
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        j.c.c.c_2 httpHttpContent = AuthHeaderBuilder.createJsonHttpContent(httpTransport.d, jsonObjectParser, null, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);
        return (APIResponse) this.j_3.a(apiPath, j.c.c.f_2.GET, httpHttpContent, APIResponse.class).c;
    }
}
