package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a receipt image upload: status "success", the stored image address, and the result
 * as a JSON string (an IColumnResult).
 */
public class IColumnResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("image_url")
    public String imageURL;

    @SerializedName("result")
    public String result;

    public String getStatus() {
        return status;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getResult() {
        return result;
    }
}
