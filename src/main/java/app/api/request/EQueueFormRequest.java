/*
 * Fetches one e-queue form with a GET and returns it as an EQueueMainForm. The URL holds BASE_URL
 * and formId, and a bearer token from the stored profile goes in an Authorization header. Unlike
 * most of the other requests, restTemplate is neither taken from AuthHeaderBuilder nor from j_3.
 * jsonValidator is added to it, and the timeouts are set before the call.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.EQueueMainForm;
import com.braravia.asiamalls.model.Profile;

import app.tracking.SdkUtil;
import app.util.AppUtils;
import j.a.a.d.j_2;
import j.a.a.d.x;
import j.c.c.b.b.b_2;
import j.c.c.c_2;
import j.c.c.d_2;
import j.c.c.f_2;
import j.c.e.a.m;

import sg.com.asiamalls.android.R;

public class EQueueFormRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;
    public String formId;

    public EQueueFormRequest(Context context, String formId) {
        // EQueueMainForm.class has to agree with the type named in the call and in the cast on the
        // last line.
        super(EQueueMainForm.class);
        this.context = context;
        this.formId = formId;
    }

    @Override
    public Object g() {

        String BASE_URL = "https://mobile-api.example/api/1.0";
        // formId is a String and is substituted second, after BASE_URL.
        String apiUrl = String.format(context.getString(R.string.api_e_queue_form_info), BASE_URL, formId);

        Log.d("##EQueueFormInfo", apiUrl);

        Profile profile = AppUtils.getProfile(context);

        d_2 headers = new d_2();
        headers.a("Authorization", "Bearer " + (profile != null ? profile.getSessionToken() : ""));

        // This request builds its own template, with its own parser and timeouts.
        m restTemplate = new m(false);

        b_2 jsonValidator = new b_2();
        x mapper = new x(null, null, null);
        mapper.a(j_2.a_2.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        jsonValidator.a(mapper);

        // No body object is passed, only the headers for the GET.
        c_2 content = new c_2(null, headers);

        restTemplate.d.add(jsonValidator);

        SdkUtil.setTimeouts(restTemplate);
        // f_2.GET is used here, while the create requests use f_2.POST.
        return (EQueueMainForm) restTemplate.a(apiUrl, f_2.GET, content, EQueueMainForm.class).c;
    }
}
