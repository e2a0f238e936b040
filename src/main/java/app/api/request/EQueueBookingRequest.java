/*
 * Lists the restaurants of one mall that run an e-queue, with the stored profile's token in a
 * Bearer header, and returns field c of the value from j_3.a cast to BookingReservation[]. It
 * shares its result type with AvailableReservationRequest; only the path segment differs, equeue
 * in place of reservations.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.BookingReservation;
import com.braravia.asiamalls.model.Profile;

import java.util.Collections;

import app.tracking.SdkUtil;
import app.util.AppUtils;

/**
 * Loads the restaurants of one mall that run an e-queue; the code is the mall key.
 */
public class EQueueBookingRequest extends c.s.a.a.e.d.a_2 {
    public final Context context;
    /**
     * Not final; g() reads it when building the path, so a change after construction still takes
     * effect, and null is sent as the text "null".
     */
    public String mallCode;

    public EQueueBookingRequest(Context context, String mallCode) {
        super(BookingReservation[].class);
        this.context = context;
        this.mallCode = mallCode;
    }

    @Override
    public Object g() {
        String apiPath = String.format("%1$s/equeue/restaurants?mall=%2$s", "https://mobile-api.example/api/1.0", this.mallCode);
        Log.d("##EQueueBookingRequest", apiPath);

        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        // A missing profile sends the header with an empty token.
        Profile profile = AppUtils.getProfile(context);
        requestHeaders.a("Authorization", "Bearer " + ((profile != null) ? profile.getSessionToken() : ""));
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        this.j_3.d.add(jsonObjectParser);
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2(null, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);
        return (BookingReservation[]) this.j_3.a(apiPath, j.c.c.f_2.GET, httpHttpContent, BookingReservation[].class).c;
    }
}
