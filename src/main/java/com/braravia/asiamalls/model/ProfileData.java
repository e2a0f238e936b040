/*
 * Wraps a profile reply. The Profile sits under the data key, with a top-level message and an
 * error_details object beside it.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class ProfileData {
    /**
     * Null when the reply has no data key, so check it before reading profile fields.
     */
    @SerializedName("data")
    public Profile profile;

    @SerializedName("message")
    public String message;

    @SerializedName("error_details")
    public ErrorDetail errorDetail;

    public ErrorDetail getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(ErrorDetail errorDetail) {
        this.errorDetail = errorDetail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}
