/*
 * Fetches the rewards list with a Bearer header built from the stored profile when g() runs, and
 * returns field c of the value from j_3.a cast to Voucher[]. The path takes no parameters, so
 * every instance asks for the same list and only the token differs between users.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.Voucher;
import com.braravia.asiamalls.model.Profile;

import java.util.Collections;

import app.tracking.SdkUtil;
import app.util.AppUtils;

/**
 * Loads the reward vouchers the user can redeem as a bare Voucher array.
 */
public class AvailableVouchersRequest extends c.s.a.a.e.d.a_2 {
    public final Context context;

    public AvailableVouchersRequest(Context context) {
        super(Voucher[].class);
        this.context = context;
    }

    @Override
    public Object g() {
        String apiPath = String.format("%1$s/rewards", "https://mobile-api.example/api/1.0");
        Log.d("##AvailableVouchersRequest", apiPath);

        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        // A missing profile sends the header with an empty token.
        Profile profile = AppUtils.getProfile(context);
        // A stored profile holding a null token sends the text "Bearer null", not an empty token.
        requestHeaders.a("Authorization", "Bearer " + ((profile != null) ? profile.getSessionToken() : ""));
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        this.j_3.d.add(jsonObjectParser);
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2(null, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);
        return (Voucher[]) this.j_3.a(apiPath, j.c.c.f_2.GET, httpHttpContent, Voucher[].class).c;
    }
}
