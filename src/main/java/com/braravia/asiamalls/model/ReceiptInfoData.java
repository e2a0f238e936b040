package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

/**
 * A receipt's image address and, when rejected, the reason.
 */
public class ReceiptInfoData {

    @SerializedName("url")
    public String url;

    @SerializedName("reason")
    public String reason;

    public String getUrl() {
        return url;
    }

    public String getReason() {
        return reason;
    }
}
