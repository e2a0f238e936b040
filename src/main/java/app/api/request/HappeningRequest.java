/*
 * Fetches happenings in one GET with no Authorization header. Each constructor writes a complete
 * query string, and g() only appends it to the happenings path, returning field c of the value
 * from j_3.a cast to HappeningItem[]. Because the query is fixed at construction, the cache key
 * and the request always match.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.HappeningItem;

import java.util.Collections;

import app.tracking.SdkUtil;

/**
 * Loads happenings as a bare HappeningItem array: either the stories of one type in one mall for
 * the given interest ids, or one page of the "what's on" list of a category.
 */
public class HappeningRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;
    public final String query;

    public HappeningRequest(Context context, int mallId, int storyType, String categoryIds) {
        super(HappeningItem[].class);
        this.context = context;
        // Mall 3, story type 1 and ids "4,7" give "mall_id=3&story_type=1&category_ids=4,7"; the
        // ids are not encoded.
        this.query = "mall_id=" + mallId + "&story_type=" + storyType + "&category_ids=" + categoryIds;
    }

    public HappeningRequest(Context context, int page, int category, String interests, boolean paged) {
        super(HappeningItem[].class);
        this.context = context;
        // The boolean is not part of the query; page 2, category 5 and interests "1,2" give
        // "page=2&category=5&interests=1,2".
        this.query = "page=" + page + "&category=" + category + "&interests=" + interests;
    }

    public String cacheKey() {
        return "HappeningRequest_" + this.query;
    }

    @Override
    public Object g() {
        String apiPath = String.format("%1$s/happenings?%2$s", "https://mobile-api.example/api/1.0", this.query);
        Log.d("##HappeningRequest", apiPath);

        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        this.j_3.d.add(jsonObjectParser);
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2(null, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);
        return (HappeningItem[]) this.j_3.a(apiPath, j.c.c.f_2.GET, httpHttpContent, HappeningItem[].class).c;
    }
}
