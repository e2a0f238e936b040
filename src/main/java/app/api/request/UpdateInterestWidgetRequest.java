/*
 * Sends an IdObject of interest or widget ids as a POST to the user preferences endpoint, and
 * returns the reply cast to APIResponse. g does all the work: it takes the Bearer session token
 * from the stored profile, builds the headers, wraps the body with them and sets timeouts before
 * the single call.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.IdObject;

import java.util.Collections;

import app.tracking.SdkUtil;
import app.util.AppUtils;

/**
 * Saves the user's interest ids or home widget ids (whichever the IdObject holds) and reads the
 * reply as an APIResponse.
 */
public class UpdateInterestWidgetRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;
    /**
     * Typed as Object even though the only constructor takes an IdObject.
     */
    public final Object body;

    public UpdateInterestWidgetRequest(Context context, IdObject body) {
        super(APIResponse.class);
        this.context = context;
        this.body = body;
    }

    @Override
    public Object g() {
        String apiPath = String.format("%1$s/user/preferences", "https://mobile-api.example/api/1.0");
        Log.d("##UpdateInterestWidgetRequest", apiPath);

        Profile profile = AppUtils.getProfile(context);
        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        // When no profile is stored the header is just "Bearer " with no token, and the request is
        // not skipped.
        requestHeaders.a("Authorization", "Bearer " + ((profile != null) ? profile.getSessionToken() : ""));
        requestHeaders.a("Content-Type", j.c.c.k_2.e.toString());
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        this.j_3.d.add(jsonObjectParser);
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2(this.body, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);
        return (APIResponse) this.j_3.a(apiPath, j.c.c.f_2.POST, httpHttpContent, APIResponse.class).c;
    }
}
