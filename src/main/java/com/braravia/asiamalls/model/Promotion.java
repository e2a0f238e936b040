/*
 * Describes one promotion or deal record parsed by Gson: identifiers, display text, an image link,
 * dates, counts, a points cost and a price. Dates and the related-store list stay as raw strings.
 * Numeric fields read 0 when their keys are absent, so 0 cannot be told apart from "not sent". The
 * accessors only read and write the public fields.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class Promotion {

    /**
     * Both id and dealId are separate strings, and nothing here relates one to the other.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("deal_id")
    public String dealId;

    @SerializedName("mall_id")
    public String mallId;

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subTitle;

    @SerializedName("image_url")
    public String imageUrl;

    /**
     * start_date, expire_date and end_date are read into three separate unparsed strings. No code
     * here compares them or checks their order.
     */
    @SerializedName("start_date")
    public String startDate;

    @SerializedName("expire_date")
    public String expireDate;

    @SerializedName("end_date")
    public String endDate;

    @SerializedName("quantity")
    public int quantity;

    @SerializedName("description")
    public String description;

    /**
     * A single String, not an array, so any list of ids in it must be split by the caller.
     */
    @SerializedName("related_store_ids")
    public String relatedStoreIds;

    /**
     * The Java name point maps to the key amperkz_points. Renaming the field leaves parsing
     * unchanged because the key is fixed here.
     */
    @SerializedName("amperkz_points")
    public int point;

    /**
     * Reads 0 when the key is missing, the same as an explicit zero.
     */
    @SerializedName("max_no_redemption")
    public int maxNoRedemption;

    /**
     * A double, so prices may pick up binary rounding error when added or compared.
     */
    @SerializedName("price")
    public double price;

    /**
     * The key t&c cannot be a Java identifier, so only this annotation links it to the field tnc.
     */
    @SerializedName("t&c")
    public String tnc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getMallId() {
        return mallId;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRelatedStoreIds() {
        return relatedStoreIds;
    }

    public void setRelatedStoreIds(String relatedStoreIds) {
        this.relatedStoreIds = relatedStoreIds;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getMaxNoRedemption() {
        return maxNoRedemption;
    }

    public void setMaxNoRedemption(int maxNoRedemption) {
        this.maxNoRedemption = maxNoRedemption;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTnc() {
        return tnc;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }
}
