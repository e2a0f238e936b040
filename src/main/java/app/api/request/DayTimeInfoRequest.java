/*
 * Fetches reservation availability for one restaurant, by day or by time depending on the chosen
 * period, and returns it as a DayTimeInfo. The constructor fixes the period and the
 * LoadDateTimeParam values. g() turns those values into a URL, attaches a Bearer Authorization
 * header and runs a GET through the inherited j_3 transport. h() derives a key string from the
 * same values.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.DayTimeInfo;
import com.braravia.asiamalls.model.LoadDateTimeParam;
import com.braravia.asiamalls.model.Profile;

import java.util.Collections;

import app.tracking.SdkUtil;
import app.util.AppUtils;
import common.helper.AuthHeaderBuilder;

import sg.com.asiamalls.android.R;

public class DayTimeInfoRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;
    public DayTimeInfoRequest.ReservationPeriod period;
    public LoadDateTimeParam params;

    public DayTimeInfoRequest(Context context, ReservationPeriod period, LoadDateTimeParam params) {
        super(DayTimeInfo.class);
        this.context = context;
        this.period = period;
        this.params = params;
    }

    /**
     * DAY selects the day-info template and TIME the time-info template; only TIME also puts the
     * date into the URL.
     */
    public static enum ReservationPeriod {
        DAY, TIME
    }

    /**
     * Joins a fixed prefix, the period name and every URL parameter with underscores. For example,
     * TIME with 2 adults, 1 child and restaurant 15 gives
     * "ReservationDayTimeInfoRequest_TIME_2_1_15_" followed by the date, so requests that differ
     * in any value get different keys.
     */
    public String h() {
        return AuthHeaderBuilder.createBuilder("ReservationDayTimeInfoRequest_")
            .append(this.period.toString()).append("_")
            .append(params.getAdultsNo()).append("_")
            .append(params.getChildrenNo()).append("_")
            .append(params.getRestaurantId()).append("_")
            .append(params.getDate()).toString();
    }

    @Override
    public Object g() {
        String apiPath = "";

        // A null period matches neither branch, which leaves apiPath as the empty string.
        if (this.period == ReservationPeriod.DAY) {
            apiPath = String.format(context.getString(R.string.api_reservation_day_info), "https://mobile-api.example/api/1.0", params.getAdultsNo(), params.getChildrenNo(), params.getRestaurantId());
        } else if (this.period == ReservationPeriod.TIME) {
            apiPath = String.format(context.getString(R.string.api_reservation_time_info), "https://mobile-api.example/api/1.0", params.getAdultsNo(), params.getChildrenNo(), params.getRestaurantId(), params.getDate());
        }

        Log.d("##", apiPath);

        Profile profile = AppUtils.getProfile(context);
        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        // When no profile is stored, the token passed is the empty string, not null.
        AuthHeaderBuilder.addPrefixedHeader("Bearer ", (profile != null) ? profile.getSessionToken() : "", requestHeaders, "Authorization");
        j.c.e.a.m httpTransport = this.j_3;
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        j.c.c.c_2 httpHttpContent = AuthHeaderBuilder.createJsonHttpContent(httpTransport.d, jsonObjectParser, null, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);

        // The parsed body in field c is cast to DayTimeInfo, the same class that was given to the
        // superclass constructor.
        return (DayTimeInfo) this.j_3.a(apiPath, j.c.c.f_2.GET, httpHttpContent, DayTimeInfo.class).c;
    }
}
