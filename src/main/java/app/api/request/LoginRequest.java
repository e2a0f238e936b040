/*
 * Logs a user in by POSTing the given Profile as JSON and returns the parsed LoginResponse. It
 * builds its own transport from an empty header set rather than using the inherited one, so no
 * Authorization header is sent.
 */
package app.api.request;

import android.content.Context;

import com.braravia.asiamalls.model.LoginResponse;
import com.braravia.asiamalls.model.Profile;

import app.tracking.SdkUtil;
import common.helper.AuthHeaderBuilder;

import sg.com.asiamalls.android.R;

public class LoginRequest  extends c.s.a.a.e.d.a_2 {

    public final Context context;

    public final Profile profile;

    public LoginRequest(Context context, Profile profile) {
        super(LoginResponse.class);
        this.context = context;
        this.profile = profile;
    }

    @Override
    public Object g() {


        String apiPath = String.format(context.getString(R.string.api_mobile_login), "https://mobile-api.example/api/1.0");
        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        j.c.e.a.m httpTransport = AuthHeaderBuilder.createRequest(requestHeaders, j.c.c.k_2.e, false);
        // The mapper is attached to the parser before the parser joins the transport's list, so
        // the single-value setting applies when the response is read.
        j.c.c.b.b.b_2 jsonObjectParser = new j.c.c.b.b.b_2();
        // accept a single JSON value where an array is expected
        j.a.a.d.x objectMapper = new j.a.a.d.x(null, null, null);
        objectMapper.a(j.a.a.d.j_2.a_2.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        jsonObjectParser.a(objectMapper);
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2<>(profile, requestHeaders);
        httpTransport.d.add(jsonObjectParser);
        SdkUtil.setTimeouts(httpTransport);
        return (LoginResponse) httpTransport.a(apiPath, j.c.c.f_2.POST, httpHttpContent, LoginResponse.class).c;
    }
}
