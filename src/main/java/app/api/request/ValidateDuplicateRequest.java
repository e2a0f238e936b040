package app.api.request;

import android.content.Context;
import android.util.Log;

import java.util.Collections;

import app.tracking.SdkUtil;

/**
 * Asks whether an e-mail (and, when given, a mobile number) is still free; any error status means
 * it is already registered. The reply body is read as text.
 */
public class ValidateDuplicateRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;
    public String email;
    public String mobileNumber;

    public ValidateDuplicateRequest(Context context, String email, String mobileNumber) {
        super(String.class);
        this.context = context;
        this.email = email;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public Object g() {
        String apiPath = String.format("%1$s/auth/check-email?email=%2$s", "https://mobile-api.example/api/1.0", this.email);
        if (this.mobileNumber != null) {
            apiPath = apiPath + "&mobile_number=" + this.mobileNumber;
        }
        Log.d("##ValidateDuplicate", apiPath);

        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        this.j_3.d.add(jsonObjectParser);
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2(null, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);
        return (String) this.j_3.a(apiPath, j.c.c.f_2.GET, httpHttpContent, String.class).c;
    }
}
