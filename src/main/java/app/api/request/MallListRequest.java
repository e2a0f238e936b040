/*
 * Sends a GET for all malls with no Authorization header set and returns field c of the value from
 * j_3.a cast to Mall[]. The constructor only stores the context; nothing is sent until g() runs,
 * and the fixed path means every instance asks for the same list.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.Mall;

import java.util.Collections;

import app.tracking.SdkUtil;

/**
 * Loads every mall as a bare Mall array.
 */
public class MallListRequest extends c.s.a.a.e.d.a_2 {
    public final Context context;

    public MallListRequest(Context context) {
        super(Mall[].class);
        this.context = context;
    }

    @Override
    public Object g() {
        String apiPath = String.format("%1$s/malls", "https://mobile-api.example/api/1.0");
        // The logged text is the full path, base address included.
        Log.d("##MallListRequest", apiPath);

        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        this.j_3.d.add(jsonObjectParser);
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2(null, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);
        return (Mall[]) this.j_3.a(apiPath, j.c.c.f_2.GET, httpHttpContent, Mall[].class).c;
    }
}
