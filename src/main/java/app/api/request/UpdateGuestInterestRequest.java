/*
 * Posts a GuestInterest object to the update-guest-interest endpoint and returns the parsed
 * APIResponse. No profile is read and no Authorization header is set, so headers carries nothing
 * added here. g uses the inherited j_3, adds a jsonValidator holding k_2.j to its d list, wraps
 * guestInterest with the headers and makes the call after setting timeouts.
 */
package app.api.request;

import android.content.Context;

import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.GuestInterest;

import java.util.Collections;

import app.tracking.SdkUtil;
import j.c.c.b.a_2;
import j.c.c.b.b.b_2;
import j.c.c.c_2;
import j.c.c.d_2;
import j.c.c.f_2;
import j.c.c.k_2;
import j.c.e.a.m;

import sg.com.asiamalls.android.R;

public class UpdateGuestInterestRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;

    /**
     * Not final: g reads it when it runs, so that value is the one sent.
     */
    public GuestInterest guestInterest;

    public UpdateGuestInterestRequest(Context context, GuestInterest guestInterest) {
        super(APIResponse.class);
        this.context = context;
        this.guestInterest = guestInterest;
    }

    @Override
    public Object g() {

        String BASE_URL = "https://mobile-api.example/api/1.0";
        String apiUrl = String.format(context.getString(R.string.api_update_guest_interest), BASE_URL);

        // Nothing is added to these headers before they go into content.
        d_2 headers = new d_2();

        m restTemplate = this.j_3;

        a_2<Object> jsonValidator = new b_2();
        jsonValidator.a(Collections.singletonList(k_2.j));
        // restTemplate is j_3, so this adds to j_3's own d list.
        restTemplate.d.add(jsonValidator);


        // guestInterest is the body, unlike the GET requests, which pass null here.
        c_2 content = new c_2(this.guestInterest, headers);
        SdkUtil.setTimeouts(this.j_3);

        // The cast must match APIResponse.class given to super.
        return (APIResponse) this.j_3.a(apiUrl, f_2.POST, content, APIResponse.class).c;
    }
}
