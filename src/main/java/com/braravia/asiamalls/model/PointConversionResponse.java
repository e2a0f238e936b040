/*
 * Outer Gson wrapper for a point conversion reply: the message plus the "data" object bound into
 * PointConversionResponseData. The data is null when that key is absent, so check it before
 * reading the balance.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class PointConversionResponse {
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public PointConversionResponseData pointConversionResponseData;

    public String getMessage() {
        return this.message;
    }

    public PointConversionResponseData getPointConversionResponseData() {
        return this.pointConversionResponseData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPointConversionResponseData(PointConversionResponseData data) {
        this.pointConversionResponseData = data;
    }

}
