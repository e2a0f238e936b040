/*
 * Holds one content record that Gson reads from JSON through the @SerializedName keys; each key is
 * repeated in @PropertyName. The class has only fields, three convenience constructors and
 * accessors. It does no parsing, so dates, images, links and the related_* values stay exactly as
 * the JSON text arrived. The name and the type id live in BaseSearchInfo: getName and setName use
 * the inherited field, and two constructors call the inherited setTypeId. Every accessor reads or
 * writes a public field directly, so using a setter and assigning the field have the same effect.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.Ignored;
import j.a.a.a.IgnoreUnknown;
import j.a.a.a.PropertyName;

import java.io.Serializable;

/**
 * Every field that carries both annotations gives both the same key. If a key changes, change both
 * annotations together so the two mappings stay the same.
 */
@IgnoreUnknown(ignoreUnknown = true)
public class BaseItem extends BaseSearchInfo implements Serializable{

    @SerializedName("key") @PropertyName("key")
    public String key;

    /**
     * mall_id is an int. A missing or JSON null value leaves 0, and a value Gson cannot read as an
     * int fails the whole parse.
     */
    @SerializedName("mall_id") @PropertyName("mall_id")
    public int mallId;

    @SerializedName("title") @PropertyName("title")
    public String title;

    /**
     * The Java name is shorter than its key. Renaming the field keeps the Gson key, because the
     * annotation fixes the key.
     */
    @SerializedName("brief_description") @PropertyName("brief_description")
    public String briefDesc;

    @SerializedName("summary") @PropertyName("summary")
    public String summary;

    @SerializedName("location") @PropertyName("location")
    public String location;

    @SerializedName("alt_image_url") @PropertyName("alt_image_url")
    public String altImageURL;

    /**
     * created_at, start_date, end_date, updated_at and posted_at are plain Strings. No format is
     * checked here, so callers that compare or sort them must parse them first.
     */
    @SerializedName("created_at") @PropertyName("created_at")
    public String createdAt;

    @SerializedName("start_date") @PropertyName("start_date")
    public String startDate;

    @SerializedName("image_url") @PropertyName("image_url")
    public String imageURL;

    @SerializedName("end_date") @PropertyName("end_date")
    public String endDate;

    @SerializedName("storelogo_image") @PropertyName("storelogo_image")
    public String storeLogoImage;

    @SerializedName("profile_image") @PropertyName("profile_image")
    public String profileImage;

    @SerializedName("banner_image") @PropertyName("banner_image")
    public String bannerImage;

    @SerializedName("body") @PropertyName("body")
    public String body;

    @SerializedName("updated_at") @PropertyName("updated_at")
    public String updatedAt;

    @SerializedName("posted_at") @PropertyName("posted_at")
    public String postedAt;

    /**
     * Each related_* value is a single String, not a list. Splitting it into ids is left to
     * callers.
     */
    @SerializedName("related_offer_ids") @PropertyName("related_offer_ids")
    public String relatedOfferIds;

    @SerializedName("related_news_ids") @PropertyName("related_news_ids")
    public String relatedNewsIds;

    @SerializedName("related_event_ids") @PropertyName("related_event_ids")
    public String relatedEventIds;

    @SerializedName("related_store_ids") @PropertyName("related_store_ids")
    public String relatedStoreIds;

    /**
     * The key here is related_blog, without the _ids suffix that the Java name carries.
     */
    @SerializedName("related_blog") @PropertyName("related_blog")
    public String relatedBlogIds;

    @SerializedName("detail_description") @PropertyName("detail_description")
    public String detailedDes;

    /**
     * This is the only nested structure in the class: an array of Interest that stays null when
     * the key is absent.
     */
    @SerializedName("interests") @PropertyName("interests")
    public Interest[] interests;

    @SerializedName("terms_conditions") @PropertyName("terms_conditions")
    public String termsCondition;

    @SerializedName("sub_headline") @PropertyName("sub_headline")
    public String subHeadline;

    @SerializedName("headline") @PropertyName("headline")
    public String headline;

    @SerializedName("share_link") @PropertyName("share_link")
    public String shareLink;

    /**
     * Like mallId, a missing or null value leaves 0.
     */
    @SerializedName("story_type_id") @PropertyName("story_type_id")
    public int storyTypeId;

    /**
     * This field has no annotation, so Gson reads and writes it under the Java name isFavourited.
     * Renaming the field changes that key.
     */
    public boolean isFavourited;

    /**
     * Gson also keys this field by its Java name. Of the constructors, only the three-argument
     * title/type/flag one sets it.
     */
    public boolean displayShowAll;

    /**
     * Unlike mallId and storyTypeId, this field and the next are Strings. A JSON number read into
     * a String field arrives as its text.
     */
    @SerializedName("umbraco_key") @PropertyName("umbraco_key")
    public String umbracoKey;

    @SerializedName("umbraco_id") @PropertyName("umbraco_id")
    public String umbracoId;

    @PropertyName("page_title")
    public String pageTitle;

    @Ignored
    public boolean isHidden;

    /**
     * Gson builds instances through this no-argument constructor. Any field absent from the JSON
     * keeps its Java default: null for references, 0 for ints and false for booleans.
     */
    public BaseItem() {
    }

    /**
     * Sets three display fields and then the inherited type id. For example, ("Sale", null, null,
     * 3) gives title "Sale" and type id 3, and every other field keeps its default.
     */
    public BaseItem(String title, String postedAt, String imageURL, int typeId) {
        this.title = title;
        this.postedAt = postedAt;
        this.imageURL = imageURL;
        setTypeId(typeId);
    }

    /**
     * Works like the four-argument form but skips setTypeId, so the type id stays at whatever
     * BaseSearchInfo starts it with. CarParkItem builds on this constructor.
     */
    public BaseItem(String title, String postedAt, String imageURL) {
        this.title = title;
        this.postedAt = postedAt;
        this.imageURL = imageURL;
    }

    /**
     * Unlike the other two constructors, this one leaves postedAt and imageURL null and sets
     * displayShowAll.
     */
    public BaseItem(String title, int typeId, boolean displayShowAll) {
        this.title = title;
        setTypeId(typeId);
        this.displayShowAll = displayShowAll;
    }

    /**
     * Overrides BaseSearchInfo; the name field is the inherited one (a second field under the
     * same key would stop Gson from reading this class).
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getBriefDesc() {
        return briefDesc;
    }

    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAltImageURL() {
        return altImageURL;
    }

    public void setAltImageURL(String altImageURL) {
        this.altImageURL = altImageURL;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStoreLogoImage() {
        return storeLogoImage;
    }

    public void setStoreLogoImage(String storeLogoImage) {
        this.storeLogoImage = storeLogoImage;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getPostedAt() {
        return postedAt;
    }

    public void setPostedAt(String postedAt) {
        this.postedAt = postedAt;
    }

    public String getRelatedOfferIds() {
        return relatedOfferIds;
    }

    public void setRelatedOfferIds(String relatedOfferIds) {
        this.relatedOfferIds = relatedOfferIds;
    }

    public String getRelatedNewsIds() {
        return relatedNewsIds;
    }

    public void setRelatedNewsIds(String relatedNewsIds) {
        this.relatedNewsIds = relatedNewsIds;
    }

    public String getRelatedEventIds() {
        return relatedEventIds;
    }

    public void setRelatedEventIds(String relatedEventIds) {
        this.relatedEventIds = relatedEventIds;
    }

    public String getRelatedStoreIds() {
        return relatedStoreIds;
    }

    public void setRelatedStoreIds(String relatedStoreIds) {
        this.relatedStoreIds = relatedStoreIds;
    }

    public String getRelatedBlogIds() {
        return relatedBlogIds;
    }

    public void setRelatedBlogIds(String relatedBlogIds) {
        this.relatedBlogIds = relatedBlogIds;
    }

    public String getDetailedDes() {
        return detailedDes;
    }

    public void setDetailedDes(String detailedDes) {
        this.detailedDes = detailedDes;
    }

    /**
     * Returns the stored array itself, not a copy, so changes to its elements show up in this
     * item.
     */
    public Interest[] getInterests() {
        return interests;
    }

    public void setInterests(Interest[] interests) {
        this.interests = interests;
    }

    public String getTermsCondition() {
        return termsCondition;
    }

    public void setTermsCondition(String termsCondition) {
        this.termsCondition = termsCondition;
    }

    public String getSubHeadline() {
        return subHeadline;
    }

    public void setSubHeadline(String subHeadline) {
        this.subHeadline = subHeadline;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    /**
     * The accessors follow the bean form for a boolean property named favourited, while the field
     * itself is named isFavourited.
     */
    public boolean isFavourited() {
        return isFavourited;
    }

    public void setFavourited(boolean favourited) {
        isFavourited = favourited;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public boolean isDisplayShowAll() {
        return displayShowAll;
    }

    public void setDisplayShowAll(boolean displayShowAll) {
        this.displayShowAll = displayShowAll;
    }

    public int getStoryTypeId() {
        return storyTypeId;
    }

    public void setStoryTypeId(int storyTypeId) {
        this.storyTypeId = storyTypeId;
    }

    public String getUmbracoKey() {
        return umbracoKey;
    }

    public void setUmbracoKey(String umbracoKey) {
        this.umbracoKey = umbracoKey;
    }

    public String getUmbracoId() {
        return umbracoId;
    }

    public void setUmbracoId(String umbracoId) {
        this.umbracoId = umbracoId;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    /**
     * Returns 0 when mall_id was absent or null in the JSON.
     */
    public int getMallId() {
        return mallId;
    }

    public void setMallId(int mallId) {
        this.mallId = mallId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
