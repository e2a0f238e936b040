/*
 * Builds a GET for one page of articles filtered by category ids and returns field c of the value
 * from j_3.a cast to ArticleItem[]. The constructor only stores its inputs; the path is built and
 * sent when g() runs, and no Authorization header is set.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import com.braravia.asiamalls.model.ArticleItem;

import java.util.Collections;

import app.tracking.SdkUtil;

/**
 * Loads one page of articles of the given categories as a bare ArticleItem array.
 */
public class ArticleListRequest extends c.s.a.a.e.d.a_2 {
    public final Context context;
    public final int page;
    public final String categoryIds;

    public ArticleListRequest(Context context, int page, String categoryIds) {
        super(ArticleItem[].class);
        this.context = context;
        this.page = page;
        this.categoryIds = categoryIds;
    }

    /**
     * Page and ids are joined as they are, so page 2 with ids "3,5" gives
     * "ArticleListRequest_2_3,5", and null ids become the text "null".
     */
    public String cacheKey() {
        return "ArticleListRequest_" + this.page + "_" + this.categoryIds;
    }

    @Override
    public Object g() {
        String apiPath = String.format("%1$s/blogs?page=%2$s&category_ids=%3$s", "https://mobile-api.example/api/1.0", this.page, this.categoryIds);
        Log.d("##ArticleListRequest", apiPath);

        j.c.c.d_2 requestHeaders = new j.c.c.d_2();
        j.c.c.b.a_2<Object> jsonObjectParser = new j.c.c.b.b.b_2();
        jsonObjectParser.a(Collections.singletonList(j.c.c.k_2.j));
        this.j_3.d.add(jsonObjectParser);
        j.c.c.c_2 httpHttpContent = new j.c.c.c_2(null, requestHeaders);
        SdkUtil.setTimeouts(this.j_3);
        return (ArticleItem[]) this.j_3.a(apiPath, j.c.c.f_2.GET, httpHttpContent, ArticleItem[].class).c;
    }
}
