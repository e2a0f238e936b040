/*
 * Submits an uploaded receipt's image URL to the receipt endpoint by POST and returns the parsed
 * APIResponse. The body is an IColumn holding that URL. It is sent with a Bearer token and
 * explicit Content-Type and Accept headers over the inherited j_3 transport.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.IColumn;
import com.braravia.asiamalls.model.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import app.tracking.SdkUtil;
import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public class SubmitReceiptRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;

    public String receiptUrl ;

    public SubmitReceiptRequest(Context context, String receiptUrl) {
        super(APIResponse.class);
        this.context = context;
        this.receiptUrl = receiptUrl;
    }



    @Override
    public Object g() throws JSONException {

        String apiPath = String.format(context.getString(R.string.api_submit_receipt), "https://mobile-api.example/api/1.0");
        Log.d("##SubmitReceiptRequest", apiPath);
        Profile profile = AppUtils.getProfile(context);
        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        requestHeaders.a("Authorization", "Bearer " + ((profile != null) ? profile.getSessionToken() : ""));
        // Content-Type and Accept both take the same media-type constant.
        requestHeaders.a("Content-Type", j.c.c.k_2.e.toString());
        requestHeaders.a("Accept", j.c.c.k_2.e.toString());

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("receipt_image_url",this.receiptUrl);

        IColumn iColumn = new IColumn();
        iColumn.setReceipt_image_url(this.receiptUrl);

        // The IColumn built from receiptUrl is the body that goes out with the headers above.
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2<>(iColumn, requestHeaders);
        SdkUtil.setTimeouts(j_3);

        return (APIResponse) j_3.a(apiPath, j.c.c.f_2.POST, httpHttpContent, APIResponse.class).c;
    }


}
