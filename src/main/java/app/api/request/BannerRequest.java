/*
 * Sends a GET for the banners with no Authorization header set and returns field c of the value
 * from j_3.a cast to Banner[]. The path has no parameters, so each call asks for the same list
 * whoever is signed in.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.Banner;

import java.util.Collections;

import app.tracking.SdkUtil;

/**
 * Loads the home banners as a bare Banner array.
 */
public class BannerRequest extends c.s.a.a.e.d.a_2 {
    public final Context context;

    /**
     * Only the context is stored here; nothing is sent until g() runs.
     */
    public BannerRequest(Context context) {
        super(Banner[].class);
        this.context = context;
    }

    @Override
    public Object g() {
        String apiPath = String.format("%1$s/banners", "https://mobile-api.example/api/1.0");
        Log.d("##BannerRequest", apiPath);

        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        this.j_3.d.add(jsonObjectParser);
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2(null, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);
        return (Banner[]) this.j_3.a(apiPath, j.c.c.f_2.GET, httpHttpContent, Banner[].class).c;
    }
}
