/*
 * Posts a ForgotPassword object to the forgot-password endpoint and returns the ForgotPassword
 * read from the response. No profile is read and no token is added here.
 * AuthHeaderBuilder.createHeaders builds the headers from a log tag and the URL. restTemplate
 * comes from AuthHeaderBuilder, gets jsonValidator, whose mapper has ACCEPT_SINGLE_VALUE_AS_ARRAY
 * set, and timeouts, and then sends the object.
 */
package app.api.request;

import android.content.Context;

import com.braravia.asiamalls.model.ForgotPassword;

import common.helper.AuthHeaderBuilder;
import app.tracking.SdkUtil;
import j.a.a.d.j_2;
import j.a.a.d.x;
import j.c.c.b.b.b_2;
import j.c.c.c_2;
import j.c.c.d_2;
import j.c.c.f_2;
import j.c.c.k_2;
import j.c.e.a.m;

import sg.com.asiamalls.android.R;

public class ForgotPasswordRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;
    public final ForgotPassword forgotPassword;

    public ForgotPasswordRequest(Context context, ForgotPassword forgotPassword) {
        // The same class serves as both the body type and the response type.
        super(ForgotPassword.class);
        this.context = context;
        this.forgotPassword = forgotPassword;
    }

    @Override
    public Object g() {

        String BASE_URL = "https://mobile-api.example/api/1.0";
        String apiUrl = String.format(context.getString(R.string.api_forgot_password), BASE_URL);

        // The tag and apiUrl go to createHeaders, where the other requests call Log.d themselves.
        d_2 headers = AuthHeaderBuilder.createHeaders("##Forgot Pwd", apiUrl);
        m restTemplate = AuthHeaderBuilder.createRequest(headers, k_2.e, false);

        b_2 jsonValidator = new b_2();
        x mapper = new x(null, null, null);
        mapper.a(j_2.a_2.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        jsonValidator.a(mapper);

        // forgotPassword is the body, paired with the headers from createHeaders.
        c_2 content = new c_2(this.forgotPassword, headers);


        restTemplate.d.add(jsonValidator);

        SdkUtil.setTimeouts(restTemplate);
        // The response is read as ForgotPassword.class, matching super and the cast.
        return (ForgotPassword) restTemplate.a(apiUrl, f_2.POST, content, ForgotPassword.class).c;
    }
}
