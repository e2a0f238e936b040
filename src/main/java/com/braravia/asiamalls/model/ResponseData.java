/*
 * Holds one string that Gson reads from or writes to the JSON key iu.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class ResponseData {

    @SerializedName("iu")
    public String iu;

    public String getIu() {
        return iu;
    }

    public void setIu(String iu) {
        this.iu = iu;
    }
}
