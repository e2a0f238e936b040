/*
 * Banner model in which every field carries both Gson's SerializedName and the m annotation with
 * the same key, so either mapper reads the same JSON names. getMallSpecificBannerList filters the
 * banner list held on the application object by the currently selected mall.
 * MallSpecificBannerFilter expresses the same rule as a Guava Predicate, bound to one mall.
 */
package com.braravia.asiamalls.model;

import android.content.Context;

import app.util.AppUtils;

import com.braravia.asiamalls.DataController;
import com.google.common.base.Predicate;
import com.google.gson.annotations.SerializedName;

import j.a.a.a.i_2;
import j.a.a.a.m;

import java.util.ArrayList;
import java.util.List;

@i_2(ignoreUnknown = true)
public class Banner {

    @SerializedName("id")
    @m("id")
    public int id;

    @SerializedName("title")
    @m("title")
    public String title;

    @SerializedName("subtitle")
    @m("subtitle")
    public String subtitle;

    @SerializedName("image_url")
    @m("image_url")
    public String imageURL;

    @SerializedName("external_link_url")
    @m("external_link_url")
    public String externalLinkURL;

    @SerializedName("blog")
    @m("blog")
    public ArticleItem blog;

    @SerializedName("happening")
    @m("happening")
    public HappeningItem happening;

    /**
     * Boxed Integer, so it can be null, unlike the int ids below.
     */
    @SerializedName("mall_id")
    @m("mall_id")
    public Integer mallId;

    /**
     * Read as a flag: only the value 1 counts as featured on all malls.
     */
    @SerializedName("featured_on_all")
    @m("featured_on_all")
    public int featuredOnAll;

    /**
     * blogId and happeningId stay 0 when never set.
     */
    @SerializedName("blog_id")
    @m("blog_id")
    public int blogId;

    @SerializedName("happening_id")
    @m("happening_id")
    public int happeningId;

    @SerializedName("created_at")
    @m("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    @m("updated_at")
    public String updatedAt;

    public Banner() {
    }

    /**
     * Leaves every other field at its default, so the ints are 0 and mallId, blog and happening
     * are null.
     */
    public Banner(String title, String imageURL) {
        this.title = title;
        this.imageURL = imageURL;
    }

    public ArticleItem getBlog() {
        return blog;
    }

    public int getBlogId() {
        return blogId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getExternalLinkURL() {
        return externalLinkURL;
    }

    public HappeningItem getHappening() {
        return happening;
    }

    public int getHappeningId() {
        return happeningId;
    }

    public int getId() {
        return id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public Integer getMallId() {
        return mallId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns the raw int rather than a boolean, so callers compare it with 1.
     */
    public int isFeaturedOnAll() {
        return featuredOnAll;
    }

    public void setBlog(ArticleItem blog) {
        this.blog = blog;
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setExternalLinkURL(String externalLinkURL) {
        this.externalLinkURL = externalLinkURL;
    }

    public void setFeaturedOnAll(int featuredOnAll) {
        this.featuredOnAll = featuredOnAll;
    }

    public void setHappening(HappeningItem happening) {
        this.happening = happening;
    }

    public void setHappeningId(int happeningId) {
        this.happeningId = happeningId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setMallId(Integer mallId) {
        this.mallId = mallId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns null when the application's list is null or empty, but an empty list when nothing
     * matches. With banner mall ids 2, 3 and 2 and selected mall 2, two banners come back; with no
     * mall selected, only the banners whose featuredOnAll is 1 are kept.
     */
    public static List<Banner> getMallSpecificBannerList(Context mCxt) {
        List<Banner> bannerList = ((DataController) mCxt.getApplicationContext()).banners;
        if (bannerList != null && bannerList.size() > 0) {
            Mall currentSelectedMall = AppUtils.getSelectedMall(mCxt);
            // With a mall selected keep its banners, otherwise keep the ones featured on all malls
            List<Banner> list = new ArrayList<>();
            for (Banner b : bannerList) {
                if (currentSelectedMall != null) {
                    if (b.getMallId() == currentSelectedMall.getId()) {
                        list.add(b);
                    }
                    // While a mall is selected, the featured-on-all flag is never checked, so
                    // flagged banners of other malls are left out.
                    continue;
                }
                if (b.isFeaturedOnAll() == 1) {
                    list.add(b);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Applies the same rule as getMallSpecificBannerList, but against the mall captured at
     * construction, so a later mall change does not affect an existing filter.
     */
    private static final class MallSpecificBannerFilter implements Predicate<Banner> {
        public Mall selectedMall;
        public MallSpecificBannerFilter(Mall selectedMall) {
            this.selectedMall = selectedMall;
        }
        @Override
        public boolean apply(Banner b) {
            if (selectedMall != null) {
                return b.getMallId() == selectedMall.getId();
            }
            return b.isFeaturedOnAll() == 1;
        }
    }

}
