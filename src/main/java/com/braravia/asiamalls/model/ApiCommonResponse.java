package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

/**
 * The common reply envelope: a message and the data of type T.
 */
public class ApiCommonResponse<T> {

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
