/*
 * Posts a NewBooking to the reservation create-booking endpoint and returns the parsed
 * APIResponse. g sets the Authorization header itself with headers.a rather than through
 * AuthHeaderBuilder.addPrefixedHeader. It logs the booking's fields, gets restTemplate from
 * AuthHeaderBuilder, attaches jsonValidator, sets timeouts and posts booking with the headers.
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

public class CreateReservationRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;
    public NewBooking booking;

    public CreateReservationRequest(Context context, NewBooking booking) {
        super(APIResponse.class);
        this.context = context;
        this.booking = booking;
    }

    @Override
    public Object g() {

        String BASE_URL = "https://mobile-api.example/api/1.0";
        String apiUrl = String.format(context.getString(R.string.api_reservation_create_booking_info), BASE_URL);

        Log.d("##Create Reservation", apiUrl);

        Profile profile = AppUtils.getProfile(context);

        d_2 headers = new d_2();
        // A token "abc" gives "Bearer abc". With no profile, only "Bearer " is set.
        headers.a("Authorization", "Bearer " + (profile != null ? profile.getSessionToken() : ""));


        // These calls dereference booking. If booking is null, g throws a NullPointerException
        // here, before any request is built.
        Log.d("##reservation", booking.getFirstName());
        Log.d("##reservation", booking.getPersonTitle());
        Log.d("##reservation", booking.getLastName());
        Log.d("##reservation", booking.getMobileNumber());
        Log.d("##reservation", booking.getEmail());
        Log.d("##reservation", booking.getAdultCount());
        Log.d("##reservation", booking.getDate());

        m restTemplate = AuthHeaderBuilder.createRequest(headers, k_2.e, false);

        b_2 jsonValidator = new b_2();
        x mapper = new x(null, null, null);
        mapper.a(j_2.a_2.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        jsonValidator.a(mapper);

        // The booking is the body. It is read at this point, so it reflects any change made after
        // construction.
        c_2 content = new c_2(this.booking, headers);
        restTemplate.d.add(jsonValidator);

        // setTimeouts has to come before the call below for its settings to apply to this request.
        SdkUtil.setTimeouts(restTemplate);

        // The response is read into APIResponse.class. That matches the type given to super and
        // the cast.
        return (APIResponse) restTemplate.a(apiUrl, f_2.POST, content, APIResponse.class).c;
    }
}
