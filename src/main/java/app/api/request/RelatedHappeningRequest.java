/*
 * Fetches the happenings related to one happening and returns them as a HappeningItem array. The
 * happening id fills the URL template, and the headers come from AuthHeaderBuilder.createHeaders
 * with a log tag and the path. A GET runs through the inherited j_3 transport.
 */
package app.api.request;

import android.content.Context;

import com.braravia.asiamalls.model.HappeningItem;

import java.util.Collections;

import app.tracking.SdkUtil;
import common.helper.AuthHeaderBuilder;

import sg.com.asiamalls.android.R;

public class RelatedHappeningRequest extends c.s.a.a.e.d.a_2<HappeningItem[]> {

    public final Context context;
    public String happeningId;

    public RelatedHappeningRequest(Context context, String happeningId) {
        super(HappeningItem[].class);
        this.context = context;
        this.happeningId = happeningId;
    }

    @Override
    public HappeningItem[] g() {
        String apiPath = String.format(context.getString(R.string.api_related_happening), "https://mobile-api.example/api/1.0", this.happeningId);
        // No Authorization header is added here; the header set is whatever createHeaders returns.
        j.c.c.d_2 requestHeaders = AuthHeaderBuilder.createHeaders("##RelatedHappening", apiPath);
        j.c.e.a.m httpTransport = this.j_3;
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        j.c.c.c_2 httpHttpContent = AuthHeaderBuilder.createJsonHttpContent(httpTransport.d, jsonObjectParser, null, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);
        // Because the superclass is typed with HappeningItem[], g() can return the array directly
        // instead of Object.
        return (HappeningItem[]) this.j_3.a(apiPath, j.c.c.f_2.GET, httpHttpContent, HappeningItem[].class).c;
    }
}
