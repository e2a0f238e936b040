/*
 * Posts the booking object to the e-queue create-booking endpoint named by a string resource, and
 * returns the parsed APIResponse. g adds a bearer token from the stored profile, gets restTemplate
 * from AuthHeaderBuilder, attaches jsonValidator, whose mapper has ACCEPT_SINGLE_VALUE_AS_ARRAY
 * turned on, sets timeouts, and sends booking together with headers.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.NewBooking;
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

public class CreateEQueueBookingRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;
    /**
     * Not final: g reads booking when it runs, so any change made after construction but before g
     * is what gets sent.
     */
    public NewBooking booking;

    public CreateEQueueBookingRequest(Context context, NewBooking booking) {
        super(APIResponse.class);
        this.context = context;
        this.booking = booking;
    }

    @Override
    public Object g() {

        String BASE_URL = "https://mobile-api.example/api/1.0";
        // Only BASE_URL is substituted, so the resource takes a single argument.
        String apiUrl = String.format(context.getString(R.string.api_e_queue_create_booking_info), BASE_URL);

        Log.d("##Create E-Queue", apiUrl);

        Profile profile = AppUtils.getProfile(context);

        d_2 headers = new d_2();
        // When no profile is stored, an empty token is passed in place of one.
        AuthHeaderBuilder.addPrefixedHeader("Bearer ",(profile != null ? profile.getSessionToken() : ""),
                headers, "Authorization");

        m restTemplate = AuthHeaderBuilder.createRequest(headers, k_2.e, false);

        b_2 jsonValidator = new b_2();
        x mapper = new x(null, null, null);
        mapper.a(j_2.a_2.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        jsonValidator.a(mapper);

        // booking goes in as the body, next to the headers built above.
        c_2 content = new c_2(this.booking, headers);
        restTemplate.d.add(jsonValidator);

        SdkUtil.setTimeouts(restTemplate);

        // The cast must match the APIResponse.class given to super in the constructor.
        return (APIResponse) restTemplate.a(apiUrl, f_2.POST, content, APIResponse.class).c;
    }
}
