/*
 * Holds a reply that Gson reads, made of a message string and a ResponseData object under the key
 * data. A key missing from the JSON leaves its field null.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class IUResponse {

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public ResponseData data;

    public String getMessage() {
        return message;
    }

    public ResponseData getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }
}
