/*
 * Carries one voucher code and its quantity, which Gson maps to and from the JSON keys code and
 * quantity.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

/**
 * One line of an e-voucher purchase: voucher code and quantity.
 */
public class VoucherPurchase {

    @SerializedName("code")
    public String code;

    /**
     * A plain int with no range check, so zero or negative quantities pass through unchanged.
     */
    @SerializedName("quantity")
    public int quantity;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
