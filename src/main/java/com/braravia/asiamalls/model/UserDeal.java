/*
 * Gson model for one deal held by a user. It embeds the full Promotion object under the "deal" key
 * alongside several ids, a usage flag, a quantity and time strings.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class UserDeal {
    /**
     * Gson parses this nested object into a Promotion and leaves it null if the payload has no
     * "deal" key.
     */
    @SerializedName("deal")
    public Promotion promotion;

    /**
     * dealId, id and userDealId come from three separate int keys, and none is derived from
     * another in this class.
     */
    @SerializedName("deal_id")
    public int dealId;

    @SerializedName("id")
    public int id;

    /**
     * The usage state is an int, not a boolean; getIsUsed returns the raw number.
     */
    @SerializedName("is_used")
    public int isUsed;

    @SerializedName("quantity")
    public int quantity;

    /**
     * The redeemed and used times are kept as unparsed strings.
     */
    @SerializedName("redeemed_date")
    public String redeemedDate;

    @SerializedName("used_code")
    public String usedCode;

    @SerializedName("used_time")
    public String usedTime;

    @SerializedName("user_deal_id")
    public int userDealId;

    @SerializedName("user_id")
    public int userId;

    public int getDealId() {
        return dealId;
    }

    public int getId() {
        return id;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRedeemedDate() {
        return redeemedDate;
    }

    public String getUsedCode() {
        return usedCode;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public int getUserDealId() {
        return userDealId;
    }

    public int getUserId() {
        return userId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRedeemedDate(String redeemedDate) {
        this.redeemedDate = redeemedDate;
    }

    public void setUsedCode(String usedCode) {
        this.usedCode = usedCode;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public void setUserDealId(int userDealId) {
        this.userDealId = userDealId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
