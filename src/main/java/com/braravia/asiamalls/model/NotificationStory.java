/*
 * Holds the details of a store-like item that a Notification can carry, extending BaseItem and
 * marked Serializable. Most fields pair a Gson @SerializedName key with an identical @m key, but
 * mallName has neither. Several fields are named differently from their keys, and flags are ints
 * rather than booleans. The getters return raw values with no conversion, and the setters store
 * whatever they are given.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.i_2;
import j.a.a.a.m;

import java.io.Serializable;

@i_2(ignoreUnknown = true)
public class NotificationStory extends BaseItem implements Serializable {
    /**
     * The field name differs from its key: contactNo is bound from "contact_number", so search by
     * the key when tracing JSON into this class.
     */
    @SerializedName("contact_number")
    @m("contact_number")
    public String contactNo;
    @SerializedName("description")
    @m("description")
    public String description;
    @SerializedName("dining_category")
    @m("dining_category")
    public String diningCategory;
    /**
     * Each list of ids (diningCategoryIds and storeCategoryIds) is held as one String, and no
     * splitting or parsing happens in this class.
     */
    @SerializedName("dining_category_ids")
    @m("dining_category_ids")
    public String diningCategoryIds;
    /**
     * The flags are stored as int, not boolean. A missing key leaves 0, and callers decide which
     * values count as true.
     */
    @SerializedName("is_halal")
    @m("is_halal")
    public int isHalal;
    @SerializedName("is_voucher_accepted")
    @m("is_voucher_accepted")
    public int isVoucherAccepted;
    /**
     * mallName has no key annotation. Under Gson it binds by its field name "mallName", and
     * setMallName lets callers fill it after binding.
     */
    public String mallName;
    @SerializedName("micello_id")
    @m("micello_id")
    public String micelloId;
    @SerializedName("opening_hour")
    @m("opening_hour")
    public String openingHour;
    @SerializedName("outlet_id")
    @m("outlet_id")
    public String outletId;
    /**
     * Gson keys are case sensitive, so the JSON must use exactly "profile_image_featured_FB" to
     * fill this field.
     */
    @SerializedName("profile_image_featured_FB")
    @m("profile_image_featured_FB")
    public String profileImgFeaturedFB;
    @SerializedName("profile_image_others_in")
    @m("profile_image_others_in")
    public String profileImgOthersIn;
    @SerializedName("profile_image_promotion")
    @m("profile_image_promotion")
    public String profileImgPromotion;
    /**
     * relatedStoreIdsStr is bound from "related_stores_id", and shopLotNo below is bound from
     * "location_lot". Renaming either field leaves its key unchanged.
     */
    @SerializedName("related_stores_id")
    @m("related_stores_id")
    public String relatedStoreIdsStr;
    @SerializedName("location_lot")
    @m("location_lot")
    public String shopLotNo;
    @SerializedName("store_category")
    @m("store_category")
    public String storeCategory;
    @SerializedName("store_category_ids")
    @m("store_category_ids")
    public String storeCategoryIds;
    @SerializedName("store_id")
    @m("store_id")
    public String storeId;
    @SerializedName("voucher_text")
    @m("voucher_text")
    public String voucherText;
    @SerializedName("website_url")
    @m("website_url")
    public String websiteUrl;

    public String getContactNo() {
        return this.contactNo;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDiningCategory() {
        return this.diningCategory;
    }

    public String getDiningCategoryIds() {
        return this.diningCategoryIds;
    }

    public String getMallName() {
        return this.mallName;
    }

    public String getMicelloId() {
        return this.micelloId;
    }

    public String getOpeningHour() {
        return this.openingHour;
    }

    public String getOutletId() {
        return this.outletId;
    }

    public String getProfileImgFeaturedFB() {
        return this.profileImgFeaturedFB;
    }

    public String getProfileImgOthersIn() {
        return this.profileImgOthersIn;
    }

    public String getProfileImgPromotion() {
        return this.profileImgPromotion;
    }

    public String getRelatedStoreIdsStr() {
        return this.relatedStoreIdsStr;
    }

    public String getShopLotNo() {
        return this.shopLotNo;
    }

    public String getStoreCategory() {
        return this.storeCategory;
    }

    public String getStoreCategoryIds() {
        return this.storeCategoryIds;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getVoucherText() {
        return this.voucherText;
    }

    public String getWebsiteUrl() {
        return this.websiteUrl;
    }

    /**
     * This getter is named like a boolean accessor but returns the raw int. JavaBeans tools apply
     * the "is" prefix only to boolean properties, so they will not see it as the isHalal getter;
     * the same holds for isVoucherAccepted.
     */
    public int isHalal() {
        return this.isHalal;
    }

    public int isVoucherAccepted() {
        return this.isVoucherAccepted;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiningCategory(String diningCategory) {
        this.diningCategory = diningCategory;
    }

    public void setDiningCategoryIds(String diningCategoryIds) {
        this.diningCategoryIds = diningCategoryIds;
    }

    /**
     * setHalal and setVoucherAccepted take the raw int with no range check, so any int value is
     * stored.
     */
    public void setHalal(int halal) {
        this.isHalal = halal;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public void setMicelloId(String micelloId) {
        this.micelloId = micelloId;
    }

    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public void setProfileImgFeaturedFB(String profileImgFeaturedFB) {
        this.profileImgFeaturedFB = profileImgFeaturedFB;
    }

    public void setProfileImgOthersIn(String profileImgOthersIn) {
        this.profileImgOthersIn = profileImgOthersIn;
    }

    public void setProfileImgPromotion(String profileImgPromotion) {
        this.profileImgPromotion = profileImgPromotion;
    }

    public void setRelatedStoreIdsStr(String relatedStoreIdsStr) {
        this.relatedStoreIdsStr = relatedStoreIdsStr;
    }

    public void setShopLotNo(String shopLotNo) {
        this.shopLotNo = shopLotNo;
    }

    public void setStoreCategory(String storeCategory) {
        this.storeCategory = storeCategory;
    }

    public void setStoreCategoryIds(String storeCategoryIds) {
        this.storeCategoryIds = storeCategoryIds;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setVoucherAccepted(int voucherAccepted) {
        this.isVoucherAccepted = voucherAccepted;
    }

    public void setVoucherText(String voucherText) {
        this.voucherText = voucherText;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

}
