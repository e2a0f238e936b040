/*
 * Fetches receipt transactions based on a transaction id and returns them as a TransactionHistory
 * array. It sends a Bearer token from the stored profile in a GET with a null body. The GET runs
 * over a transport created for this call, so the inherited j_3 is not touched.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.TransactionHistory;

import java.util.Collections;

import app.tracking.SdkUtil;
import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public class TransactionHistoryRequest extends c.s.a.a.e.d.a_2<TransactionHistory[]> {

    public final Context context;
    public int lastTransactionId;

    public TransactionHistoryRequest(Context context, int lastTransactionId) {
        super(TransactionHistory[].class);
        this.context = context;
        this.lastTransactionId = lastTransactionId;
    }

    @Override
    public TransactionHistory[] g() {

        // lastTransactionId is formatted into the template after the base URL.
        String apiPath = String.format(context.getString(R.string.api_get_new_receipt_transactions), "https://mobile-api.example/api/1.0", this.lastTransactionId);
        Log.d("##TransactionHistory", apiPath);
        Profile profile = AppUtils.getProfile(context);
        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        // When no profile is stored, the header value is "Bearer " with an empty token.
        requestHeaders.a("Authorization", "Bearer " + ((profile != null) ? profile.getSessionToken() : ""));

        // A new transport on each call means the parsers added below do not pile up on a shared
        // object.
        j.c.e.a.m httpTransport = new j.c.e.a.m(false);
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        httpTransport.d.add(jsonObjectParser);
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2<>(null, requestHeaders);
        SdkUtil.setTimeouts(httpTransport);
        httpTransport.d.add(jsonObjectParser);

        return (TransactionHistory[]) httpTransport.a(apiPath, j.c.c.f_2.GET, httpHttpContent, TransactionHistory[].class).c;
    }
}
