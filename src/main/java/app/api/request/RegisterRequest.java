/*
 * Registers a new account. It copies the user's Profile into a Profile_temp, adds comma-separated
 * ids of the chosen widgets and shopping interests, and POSTs the result without an Authorization
 * header to the mobile register endpoint. The reply is parsed into a ServerResponse. The transport
 * comes from AuthHeaderBuilder.createRequest, and its parser accepts single values where arrays
 * are expected.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.PreferenceOption;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Profile_temp;
import com.braravia.asiamalls.model.ServerResponse;
import com.braravia.asiamalls.model.Widget;

import java.util.Map;

import app.tracking.SdkUtil;
import app.util.AppUtils;
import common.helper.AuthHeaderBuilder;

import sg.com.asiamalls.android.R;

public class RegisterRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;

    public final Profile profile;

    public RegisterRequest(Context context, Profile profile) {
        super(ServerResponse.class);
        this.context = context;
        this.profile = profile;
    }

    @Override
    public Object g() {

        String apiPath = String.format(context.getString(R.string.api_register_mobile), "https://mobile-api.example/api/1.0");
        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        j.c.e.a.m httpTransport = AuthHeaderBuilder.createRequest(requestHeaders, j.c.c.k_2.e, false);
        j.c.c.b.b.b_2 jsonObjectParser = new j.c.c.b.b.b_2();
        // accept a single JSON value where an array is expected
        j.a.a.d.x objectMapper = new j.a.a.d.x(null, null, null);
        objectMapper.a(j.a.a.d.j_2.a_2.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        jsonObjectParser.a(objectMapper);

        // Only the listed fields are copied, so no other Profile field reaches the server.
        // Interests and widget preferences start as empty strings and stay that way when their
        // maps are empty.
        Profile_temp profile_tem = new Profile_temp();
        profile_tem.setEmail(profile.getEmail());
        profile_tem.setNric(profile.getNric());
        profile_tem.setFirstName(profile.getFirstName());
        profile_tem.setLastName(profile.getLastName());
        profile_tem.setGender(profile.getGender());
        profile_tem.setBirthday(profile.getBirthday());
        profile_tem.setPassword(profile.getPassword());
        profile_tem.setPostalCode(profile.getPostalCode());
        profile_tem.setMobileNo(profile.getMobileNo());
        profile_tem.setUnitNo(profile.getUnitNo());
        profile_tem.setStreetAddress(profile.getStreetAddress());
        profile_tem.setPromoCode(profile.getPromoCode());
        profile_tem.setOptinNews(profile.isOptinNews());
        profile_tem.setInterests("");
        profile_tem.setWidgetPreferences("");
        profile_tem.setVerificationCode(profile.getVerificationCode());
        profile_tem.setAreaCode(profile.getAreaCode());
        profile_tem.setIsOptinEmail(profile.getIsOptinEmail());
        profile_tem.setIsOptinSms(profile.getIsOptinSms());

        Log.d("###", "debug here");
        // The selected widgets are read through AppUtils; only their integer keys are sent.
        Map<Integer, Widget> widgetMap = AppUtils.getWidgets(context);

        if (!widgetMap.isEmpty()) {
            String categoryIds = "";
            // Each key is appended followed by a comma, so keys 3 and 7 give "3,7," before the
            // trailing-comma check. The order follows the map's own iteration order.
            for (Map.Entry<Integer, Widget> entry : widgetMap.entrySet()) {
                Integer key = entry.getKey();

                categoryIds = AuthHeaderBuilder.createBuilder(categoryIds).append(String.valueOf(key)).append(",").toString();
            }
            if (categoryIds.endsWith(",")) {
                categoryIds = AuthHeaderBuilder.substring(categoryIds, 1, 0);
            }

            profile_tem.setWidgetPreferences(categoryIds);
        }

        // specify interests
        Map<Integer, PreferenceOption> shoppingInterests = AppUtils.getShoppingInterests(context);
        // Interest ids are built the same way as widget ids: keys 2 and 5 give "2,5," before the
        // trailing-comma check.
        if (!shoppingInterests.isEmpty()) {
            String interestIds = "";
            for (Map.Entry<Integer, PreferenceOption> entry : shoppingInterests.entrySet()) {
                Integer key = entry.getKey();

                interestIds = AuthHeaderBuilder.createBuilder(interestIds).append(String.valueOf(key)).append(",").toString();
            }
            if (interestIds.endsWith(",")) {
                interestIds = AuthHeaderBuilder.substring(interestIds, 1, 0);
            }

            profile_tem.setInterests(interestIds);
        }

        // The body is the filled Profile_temp, not the caller's Profile.
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2<>(profile_tem, requestHeaders);
        httpTransport.d.add(jsonObjectParser);
        SdkUtil.setTimeouts(httpTransport);
        return (ServerResponse) httpTransport.a(apiPath, j.c.c.f_2.POST, httpHttpContent, ServerResponse.class).c;
    }
}
