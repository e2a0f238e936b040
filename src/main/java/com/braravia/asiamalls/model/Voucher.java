/*
 * Models one voucher as a flat set of public fields with plain getters and setters, filled from
 * JSON by Gson or built by hand through the constructors. Keys come from @SerializedName where it
 * is present. Many fields carry only @PropertyName, and status, typeId and quantity carry no
 * annotation at all. Flag-like values use mixed types: isActive is a String, isHidden a boolean,
 * and isGiftable and isExpired are ints, so each must be compared in its own type.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.PropertyName;
import j.a.a.a.IgnoreUnknown;

@IgnoreUnknown(ignoreUnknown = true)
public class Voucher {

    @SerializedName("no")
    public String no;

    @SerializedName("redeemedOutletName")
    public String redeemedOutletName;

    @PropertyName("additional_terms")
    public String additionalTerms;

    @SerializedName("mobile_no")
    public String mobileNo;

    @PropertyName("updated_at")
    public String updatedAt;

    /**
     * A primitive int, so it holds 0 rather than null when it is never set.
     */
    @PropertyName("user_id")
    public int userId;

    @PropertyName("code")
    public String code;

    @PropertyName("id")
    public String id;

    @PropertyName("created_at")
    public String createdAt;

    @PropertyName("title")
    public String title;

    /**
     * Kept as a String, unlike the boolean isHidden and the int flags below, so checks must
     * compare text.
     */
    @PropertyName("is_active")
    public String isActive;

    @PropertyName("is_hidden")
    public boolean isHidden; //by default is false

    /**
     * An int flag read from a JSON number; it stays 0 when the key is absent or when the object
     * was built by a constructor.
     */
    @SerializedName("is_giftable")
    public int isGiftable;

    @SerializedName("isExpired")
    public int isExpired;

    @SerializedName("imageLink")
    public String imageLink;

    @PropertyName("type")
    public String type;

    @PropertyName("description")
    public String description;

    /**
     * cash, points and dollarValue are all Strings, so any numeric use needs parsing by the
     * caller.
     */
    @PropertyName("cash")
    public String cash;

    @PropertyName("image_url")
    public String imageURL;

    @PropertyName("terms")
    public String terms;

    @PropertyName("points")
    public String points;

    @PropertyName("promotion_text")
    public String promotionText;
    /**
     * status and typeId have no annotation and are set only by the five-argument constructor or
     * their setters.
     */
    public int status;
    public int typeId;

    @SerializedName("dollar_value")
    public String dollarValue;

    @PropertyName("terms_conditions")
    public String termsConditions;

    @PropertyName("location")
    public String location;

    /**
     * voucherCode is a separate field from code; nothing here copies one into the other.
     */
    @SerializedName("VoucherCode")
    public String voucherCode;

    @SerializedName("voucherUsedOn")
    public String voucherUsedOn;

    @SerializedName("validTo")
    public String validTo;

    @SerializedName("mall")
    public String mall;

    /**
     * Has no annotation and no constructor sets it, so it starts at 0 until setQuantity is called.
     */
    public int quantity;

    @SerializedName("789")
    public String _789;

    @SerializedName("456")
    public String _456;

    @SerializedName("123")
    public String _123;

    /**
     * Leaves every reference field null and every int and boolean at 0 or false; Gson can also use
     * this no-argument constructor when it builds instances.
     */
    public Voucher() {

    }

    /**
     * Sets only these five fields, and everything else keeps its default. Example: new
     * Voucher("T", "D", url, 1, 2) gives status 1 and typeId 2, with code and id null.
     */
    public Voucher(String title, String description, String imageURL, int status, int typeId) {
        super();
        this.title = title;
        this.description = description;
        this.imageURL = imageURL;
        this.status = status;
        this.typeId = typeId;
    }

    public String getAdditionalTerms() {
        return additionalTerms;
    }

    public String getCash() {
        return cash;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getDollarValue() {
        return dollarValue;
    }

    public String getId() {
        return id;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getIsActive() {
        return isActive;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public int getIsGiftable() {
        return isGiftable;
    }

    public String getLocation() {
        return location;
    }

    public String getMall() {
        return mall;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNo() {
        return no;
    }

    public String getPoints() {
        return points;
    }

    public String getPromotionText() {
        return promotionText;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRedeemedOutletName() {
        return redeemedOutletName;
    }

    public int getStatus() {
        return status;
    }

    public String getTerms() {
        return terms;
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getVoucherUsedOn() {
        return voucherUsedOn;
    }

    /**
     * The accessors for the numeric-key fields keep the underscore names, so get_123 reads the
     * field behind key "123", and likewise for 456 and 789.
     */
    public String get_123() {
        return _123;
    }

    public String get_456() {
        return _456;
    }

    public String get_789() {
        return _789;
    }

    /**
     * Named isHidden so the boolean reads as the JavaBeans property hidden, paired with setHidden
     * below.
     */
    public boolean isHidden() {
        return isHidden;
    }

    public void setAdditionalTerms(String additionalTerms) {
        this.additionalTerms = additionalTerms;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDollarValue(String dollarValue) {
        this.dollarValue = dollarValue;
    }

    /**
     * Stores the value as given; nothing ties the hidden state to isActive or isExpired.
     */
    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public void setIsGiftable(int isGiftable) {
        this.isGiftable = isGiftable;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPromotionText(String promotionText) {
        this.promotionText = promotionText;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRedeemedOutletName(String redeemedOutletName) {
        this.redeemedOutletName = redeemedOutletName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setTermsConditions(String termsConditions) {
        this.termsConditions = termsConditions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setVoucherUsedOn(String voucherUsedOn) {
        this.voucherUsedOn = voucherUsedOn;
    }

    public void set_123(String _123) {
        this._123 = _123;
    }

    public void set_456(String _456) {
        this._456 = _456;
    }

    public void set_789(String _789) {
        this._789 = _789;
    }
}
