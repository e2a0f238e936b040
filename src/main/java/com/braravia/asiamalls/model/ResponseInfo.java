package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

/**
 * A reply that only carries a message to show.
 */
public class ResponseInfo {

    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }
}
