/*
 * Envelope for a promo-code reply. The data key holds a PromoCodeResponseData, and message holds
 * the text beside it.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class PromoCodeResponse {

    /**
     * Null when the reply carries no data key.
     */
    @SerializedName("data")
    public PromoCodeResponseData data;

    @SerializedName("message")
    public String message;

    public PromoCodeResponseData getData() {
        return data;
    }

    public void setData(PromoCodeResponseData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
