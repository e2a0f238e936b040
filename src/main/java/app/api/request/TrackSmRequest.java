/*
 * Sends a GET to an external tracking endpoint with the device's IP address and device id as query
 * parameters, and parses any reply as an APIResponse. No Authorization header is sent, and the
 * inherited j_3 transport is used.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.APIResponse;

import java.util.Collections;

import app.tracking.SdkUtil;
import common.helper.AuthHeaderBuilder;

public class TrackSmRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;

    public TrackSmRequest(Context context) {
        super(APIResponse.class);
        this.context = context;
    }

    @Override
    public Object g() {

        String apiPath = AuthHeaderBuilder.createBuilder("http://tracking.cmjump.com.au/TRACKING_ID_1?adv_sub=sampleapp_android&mobile_ip=").append(((DataController) context.getApplicationContext()).ipAddress).append("&device_id=").append(((DataController) context.getApplicationContext()).deviceId).toString();
        Log.d("###Track", apiPath);


        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        j.c.e.a.m httpTransport = this.j_3;
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        // The body is null; the parser and the transport's parser list are passed to
        // createJsonHttpContent.
        j.c.c.c_2 httpHttpContent = AuthHeaderBuilder.createJsonHttpContent(httpTransport.d, jsonObjectParser, null, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);
        return (APIResponse) this.j_3.a(apiPath, j.c.c.f_2.GET, httpHttpContent, APIResponse.class).c;
    }
}
