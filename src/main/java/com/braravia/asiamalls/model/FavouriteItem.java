/*
 * Flat record for one piece of favourited content: names, descriptions, image links, dates,
 * related ids and content-system keys, each tagged with the same key string twice, once in Gson's
 * SerializedName and once in m. Three fields, typeId, categoryTitle and isDisplayShowAll, carry no
 * tag and are filled by the three-argument constructor or by setters, while isHidden carries only
 * h_2. The title and page title accessors share one field, pageTitle, and every other method only
 * reads or writes its own field.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.h_2;
import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class FavouriteItem {

    /**
     * The key string appears twice on each field. Renaming a key means changing both annotations,
     * or the two tags name different keys for the same field. id is an int, so an absent key
     * leaves 0.
     */
    @SerializedName(value = "id")
    @m(value = "id")
    public int id;
    @SerializedName(value = "name")
    @m(value = "name")
    public String name;
    /**
     * mallId is an int as well, so a missing mall_id reads as 0, not null; callers cannot tell a
     * real 0 from an absent one.
     */
    @SerializedName(value = "mall_id")
    @m(value = "mall_id")
    public int mallId;

    @SerializedName(value = "body")
    @m(value = "body")
    public String body;

    @SerializedName(value = "brief_description")
    @m(value = "brief_description")
    public String briefDesc;
    @SerializedName(value = "detail_description")
    @m(value = "detail_description")
    public String detailedDes;
    /**
     * createdAt and updatedAt, like startDate, endDate and postedAt below, stay raw strings. This
     * class parses none of them, so any date comparison or formatting happens in the reader.
     */
    @SerializedName(value = "created_at")
    @m(value = "created_at")
    public String createdAt;
    @SerializedName(value = "updated_at")
    @m(value = "updated_at")
    public String updatedAt;
    @SerializedName(value = "alt_image_url")
    @m(value = "alt_image_url")
    public String altImageURL;

    @SerializedName(value = "image_url")
    @m(value = "image_url")
    public String imageURL;

    @SerializedName(value = "profile_image")
    @m(value = "profile_image")
    public String profileImage;
    @SerializedName(value = "banner_image")
    @m(value = "banner_image")
    public String bannerImage;
    /**
     * Each related-ids value is one String rather than an array. The class does not split them, so
     * turning them into separate ids is left to callers.
     */
    @SerializedName(value = "related_offer_ids")
    @m(value = "related_offer_ids")
    public String relatedOfferIds;
    @SerializedName(value = "related_event_ids")
    @m(value = "related_event_ids")
    public String relatedEventIds;
    @SerializedName(value = "related_news_ids")
    @m(value = "related_news_ids")
    public String relatedNewsIds;
    @SerializedName(value = "related_store_ids")
    @m(value = "related_store_ids")
    public String relatedStoreIds;
    @SerializedName(value = "related_blog")
    @m(value = "related_blog")
    public String relatedBlogIds;
    @SerializedName(value = "location")
    @m(value = "location")
    public String location;
    /**
     * Nothing ties startDate to endDate; an end earlier than the start is stored as given.
     */
    @SerializedName(value = "start_date")
    @m(value = "start_date")
    public String startDate;
    @SerializedName(value = "end_date")
    @m(value = "end_date")
    public String endDate;
    @SerializedName(value = "posted_at")
    @m(value = "posted_at")
    public String postedAt;
    @SerializedName(value = "terms_conditions")
    @m(value = "terms_conditions")
    public String termsCondition;
    @SerializedName(value = "sub_headline")
    @m(value = "sub_headline")
    public String subHeadline;
    @SerializedName(value = "headline")
    @m(value = "headline")
    public String headline;
    @SerializedName(value = "summary")
    @m(value = "summary")
    public String summary;
    @SerializedName(value = "storelogo_image")
    @m(value = "storelogo_image")
    public String storeLogoImage;
    /**
     * umbracoId is a String while id is an int, so the two cannot be compared without a
     * conversion.
     */
    @SerializedName(value = "umbraco_id")
    @m(value = "umbraco_id")
    public String umbracoId;
    @SerializedName(value = "umbraco_key")
    @m(value = "umbraco_key")
    public String umbracoKey;
    /**
     * storyTypeId defaults to 0 when story_type_id is absent.
     */
    @SerializedName(value = "story_type_id")
    @m(value = "story_type_id")
    public int storyTypeId;

    /**
     * typeId and pageTitle carry no field tag. Under default Gson settings an untagged field is
     * matched by its own Java name, so typeId and pageTitle are the keys Gson would use.
     */
    public int typeId;
    public String pageTitle;

    /**
     * page_title is tagged on the getter, not the field; getTitle below reads the same field under
     * the title tag.
     */
    @m(value = "page_title")
    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * Returns pageTitle, not a separate title field: after setPageTitle("Sale"), getTitle also
     * gives Sale.
     */
    @m(value = "title")
    public String getTitle() {
        return pageTitle;
    }

    /**
     * Writes the same field as setPageTitle, so whichever of the two runs last decides both
     * getTitle and getPageTitle.
     */
    public void setTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * categoryTitle and isDisplayShowAll are untagged, like typeId. The three-argument constructor
     * is the only place here that sets all three together.
     */
    public String categoryTitle;
    public boolean isDisplayShowAll;

    /**
     * isHidden carries h_2 and no SerializedName. It starts false and changes only through
     * setHidden or direct assignment.
     */
    @h_2
    public boolean isHidden;


    public String getAltImageURL() {
        return altImageURL;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getBody() {
        return body;
    }

    public String getBriefDesc() {
        return briefDesc;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDetailedDes() {
        return detailedDes;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHeadline() {
        return headline;
    }

    public int getId() {
        return id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getLocation() {
        return location;
    }

    public int getMallId() {
        return mallId;
    }

    public String getName() {
        return name;
    }

    public String getPostedAt() {
        return postedAt;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getRelatedBlogIds() {
        return relatedBlogIds;
    }

    public String getRelatedEventIds() {
        return relatedEventIds;
    }

    public String getRelatedNewsIds() {
        return relatedNewsIds;
    }

    public String getRelatedOfferIds() {
        return relatedOfferIds;
    }

    public String getRelatedStoreIds() {
        return relatedStoreIds;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStoreLogoImage() {
        return storeLogoImage;
    }

    public int getStoryTypeId() {
        return storyTypeId;
    }

    public String getSubHeadline() {
        return subHeadline;
    }

    public String getSummary() {
        return summary;
    }

    public String getTermsCondition() {
        return termsCondition;
    }

    public String getUmbracoId() {
        return umbracoId;
    }

    public String getUmbracoKey() {
        return umbracoKey;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * The getter shares its name with the field isDisplayShowAll; Java keeps methods and fields in
     * separate namespaces, so both coexist.
     */
    public boolean isDisplayShowAll() {
        return isDisplayShowAll;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setAltImageURL(String altImageURL) {
        this.altImageURL = altImageURL;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDetailedDes(String detailedDes) {
        this.detailedDes = detailedDes;
    }

    /**
     * The parameter is named displayShowAll, so the bare assignment reaches the field without
     * this.
     */
    public void setDisplayShowAll(boolean displayShowAll) {
        isDisplayShowAll = displayShowAll;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Same pattern as setDisplayShowAll: hidden is the parameter and isHidden is the field.
     */
    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMallId(int mallId) {
        this.mallId = mallId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostedAt(String postedAt) {
        this.postedAt = postedAt;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setRelatedBlogIds(String relatedBlogIds) {
        this.relatedBlogIds = relatedBlogIds;
    }

    public void setRelatedEventIds(String relatedEventIds) {
        this.relatedEventIds = relatedEventIds;
    }

    public void setRelatedNewsIds(String relatedNewsIds) {
        this.relatedNewsIds = relatedNewsIds;
    }

    public void setRelatedOfferIds(String relatedOfferIds) {
        this.relatedOfferIds = relatedOfferIds;
    }

    public void setRelatedStoreIds(String relatedStoreIds) {
        this.relatedStoreIds = relatedStoreIds;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStoreLogoImage(String storeLogoImage) {
        this.storeLogoImage = storeLogoImage;
    }

    public void setStoryTypeId(int storyTypeId) {
        this.storyTypeId = storyTypeId;
    }

    public void setSubHeadline(String subHeadline) {
        this.subHeadline = subHeadline;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTermsCondition(String termsCondition) {
        this.termsCondition = termsCondition;
    }

    public void setUmbracoId(String umbracoId) {
        this.umbracoId = umbracoId;
    }

    public void setUmbracoKey(String umbracoKey) {
        this.umbracoKey = umbracoKey;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Leaves every field at its Java default: ints 0, strings including pageTitle null, booleans
     * false.
     */
    public FavouriteItem() {
    }

    /**
     * Sets only the three untagged fields and leaves all content fields at their defaults. new
     * FavouriteItem("Events", 2, true) gives typeId 2, categoryTitle Events and isDisplayShowAll
     * true, while id stays 0 and name stays null.
     */
    public FavouriteItem(String categoryTitle, int typeId, boolean isDisplayShowAll) {
        this.categoryTitle = categoryTitle;
        this.typeId = typeId;
        this.isDisplayShowAll = isDisplayShowAll;
    }
}
