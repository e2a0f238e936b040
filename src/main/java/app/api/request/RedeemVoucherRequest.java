/*
 * Redeems an e-voucher by POSTing the Redeem object to the redeem endpoint and returns the
 * server's APIResponse. A Bearer header from the stored profile goes into the header set first.
 * That set is then handed to a fresh transport built by AuthHeaderBuilder.createRequest, whose
 * parser accepts single values where arrays are expected.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Redeem;

import app.tracking.SdkUtil;
import app.util.AppUtils;
import common.helper.AuthHeaderBuilder;

import sg.com.asiamalls.android.R;

public class RedeemVoucherRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;

    public Redeem redeem ;

    public RedeemVoucherRequest(Context context, Redeem redeem) {
        super(APIResponse.class);
        this.context = context;
        this.redeem = redeem;
    }

    @Override
    public Object g() {

        String apiPath = String.format(context.getString(R.string.api_redeem_e_voucher), "https://mobile-api.example/api/1.0");
        Log.d("##Redeem Voucher", apiPath);
        Profile profile = AppUtils.getProfile(context);
        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        // With no stored profile the header is still added, with an empty token.
        AuthHeaderBuilder.addPrefixedHeader("Bearer ", (profile != null) ? profile.getSessionToken() : "", requestHeaders, "Authorization");
        Log.e("##voucher",redeem.getVoucherID());
        Log.e("##voucher",redeem.getVoucherQuantity());
        Log.e("##voucher",redeem.getVoucherTitle());


        // The header set must already hold Authorization at this point, because the transport is
        // created from it.
        j.c.e.a.m httpTransport = AuthHeaderBuilder.createRequest(requestHeaders, j.c.c.k_2.e, false);
        j.c.c.b.b.b_2 jsonObjectParser = new j.c.c.b.b.b_2();
        // accept a single JSON value where an array is expected
        j.a.a.d.x objectMapper = new j.a.a.d.x(null, null, null);
        objectMapper.a(j.a.a.d.j_2.a_2.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        jsonObjectParser.a(objectMapper);
        // The Redeem object is sent as given; the logged ID, quantity and title are only read from
        // it.
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2<>(redeem, requestHeaders);
        httpTransport.d.add(jsonObjectParser);
        SdkUtil.setTimeouts(httpTransport);
        return (APIResponse) httpTransport.a(apiPath, j.c.c.f_2.POST, httpHttpContent, APIResponse.class).c;
    }

}
