/*
 * Holds one gift record as Gson reads it from JSON: each public field is filled from the key in
 * its SerializedName annotation, and the getters and setters only read and write those fields.
 * Every value, including the expiry time stamp and the mobile number, stays a string, so any
 * parsing or formatting is left to the caller. A key that is absent from the JSON leaves its field
 * null.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class Gift {
    @SerializedName("type")
    public String type;
    @SerializedName("evoucher_code")
    public String evoucherCode;
    @SerializedName("evoucher_title")
    public String evoucherTitle;
    /**
     * This key mixes an underscore with camel case, and Gson matches key names exactly, so a key
     * spelled differently leaves this field null.
     */
    @SerializedName("expiry_timeStamp")
    public String expiryTimeStamp;
    @SerializedName("message")
    public String message;
    @SerializedName("mobile_no")
    public String mobileNo;

    public String getType() {
        return type;
    }

    public String getEvoucherCode() {
        return evoucherCode;
    }

    public String getEvoucherTitle() {
        return evoucherTitle;
    }

    public String getExpiryTimeStamp() {
        return expiryTimeStamp;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEvoucherCode(String evoucherCode) {
        this.evoucherCode = evoucherCode;
    }

    public void setEvoucherTitle(String evoucherTitle) {
        this.evoucherTitle = evoucherTitle;
    }

    public void setExpiryTimeStamp(String expiryTimeStamp) {
        this.expiryTimeStamp = expiryTimeStamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
