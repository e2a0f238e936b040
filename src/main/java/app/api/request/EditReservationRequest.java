/*
 * Updates an existing booking: it sends the Reservation as the PUT body to a URL built from the
 * BookingItem's id and returns the server's APIResponse. It authenticates with a Bearer token from
 * the stored profile and uses the inherited j_3 transport.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.BookingItem;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Reservation;

import java.util.Collections;

import app.tracking.SdkUtil;
import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public class EditReservationRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;
    public Reservation reservation;
    public BookingItem booking;

    public EditReservationRequest(Context context, Reservation reservation, BookingItem booking) {
        super(APIResponse.class);
        this.context = context;
        this.reservation = reservation;
        this.booking = booking;
    }

    @Override
    public Object g() {


        String apiPath = String.format(context.getString(R.string.api_edit_reservation), "https://mobile-api.example/api/1.0", this.booking.getId());
        Log.d("##", apiPath);

        Profile profile = AppUtils.getProfile(context);
        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        // When no profile is stored, an empty token is used, which leaves the header value as
        // "Bearer ".
        requestHeaders.a("Authorization", "Bearer " + ((profile != null) ? profile.getSessionToken() : ""));

        j.c.e.a.m httpTransport = this.j_3;
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        // The parser is added to the list on the inherited transport itself, so it remains on that
        // object after this call returns.
        httpTransport.d.add(jsonObjectParser);
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2<>(this.reservation, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);
        return (APIResponse) this.j_3.a(apiPath, j.c.c.f_2.PUT, httpHttpContent, APIResponse.class).c;
    }
}
