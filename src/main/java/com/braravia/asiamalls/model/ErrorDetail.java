package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

/**
 * Why a sign-in failed: the error type ("1" to "4") picks the dialog, title and message fill it.
 */
public class ErrorDetail {

    @SerializedName("error_type")
    public String errorType;

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;

    public String getErrorType() {
        return errorType;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
