/*
 * Wraps a message and a ReceiptInfoData payload, annotated for both Jackson and Gson so either
 * library uses the same two keys.
 */
package com.braravia.asiamalls.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Has no ignoreUnknown, so Jackson with default settings fails on keys beyond these two.
 */
public class ReceiptInfoResponse {

    @JsonProperty("message")
    @SerializedName("message")
    public String message;

    @JsonProperty("data")
    @SerializedName("data")
    public ReceiptInfoData data;

    public ReceiptInfoResponse() {
    }

    public ReceiptInfoData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(ReceiptInfoData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
