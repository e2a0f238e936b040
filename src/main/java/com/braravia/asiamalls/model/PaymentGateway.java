/*
 * Holds the payment gateway data that Gson reads: a reference id, a return URL and a URL, all as
 * Strings.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class PaymentGateway {
    @SerializedName("ref_id")
    public String refId;
    @SerializedName("return_url")
    public String returnUrl;
    /**
     * Bound from the JSON key "link", not "url", so getUrl and setUrl read and write the value the
     * payload calls link.
     */
    @SerializedName("link")
    public String url;

    public String getRefId() {
        return this.refId;
    }

    public String getReturnUrl() {
        return this.returnUrl;
    }

    public String getUrl() {
        return this.url;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
