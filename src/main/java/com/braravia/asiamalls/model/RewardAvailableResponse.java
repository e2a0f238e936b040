/*
 * Gson target for a reply that carries a message and a list of Voucher items under the data key.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardAvailableResponse {

    @SerializedName("message")
    public String message;

    /**
     * Null when data is missing from the JSON, not an empty list.
     */
    @SerializedName("data")
    public List<Voucher> voucherList;

    public RewardAvailableResponse() {
    }

    public String getMessage() {
        return message;
    }

    public List<Voucher> getVoucherList() {
        return voucherList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVoucherList(List<Voucher> voucherList) {
        this.voucherList = voucherList;
    }
}
