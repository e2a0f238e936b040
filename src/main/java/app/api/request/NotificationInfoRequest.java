/*
 * Loads one notification by numeric id with a Bearer header from the stored profile and returns
 * field c of the value from j_3.a cast to Notification. It uses the same path as
 * NotificationDeleteRequest, but with GET in place of DELETE, and it offers a cache key, which the
 * delete request has none of.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.Notification;
import com.braravia.asiamalls.model.Profile;

import java.util.Collections;

import app.tracking.SdkUtil;
import app.util.AppUtils;

/**
 * Loads one notification by id.
 */
public class NotificationInfoRequest extends c.s.a.a.e.d.a_2 {
    public final Context context;
    public final int notificationId;

    public NotificationInfoRequest(Context context, int notificationId) {
        super(Notification.class);
        this.context = context;
        this.notificationId = notificationId;
    }

    /**
     * Only the id goes into the key, so id 42 gives "NotificationInfoRequest_42" whichever user is
     * signed in.
     */
    public String cacheKey() {
        return "NotificationInfoRequest_" + this.notificationId;
    }

    @Override
    public Object g() {
        String apiPath = String.format("%1$s/notifications/%2$s", "https://mobile-api.example/api/1.0", this.notificationId);
        Log.d("##NotificationInfoRequest", apiPath);

        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        // A missing profile sends the header with an empty token.
        Profile profile = AppUtils.getProfile(context);
        // A stored profile holding a null token sends the text "Bearer null".
        requestHeaders.a("Authorization", "Bearer " + ((profile != null) ? profile.getSessionToken() : ""));
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        this.j_3.d.add(jsonObjectParser);
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2(null, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);
        return (Notification) this.j_3.a(apiPath, j.c.c.f_2.GET, httpHttpContent, Notification.class).c;
    }
}
