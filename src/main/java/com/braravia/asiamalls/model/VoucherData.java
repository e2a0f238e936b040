/*
 * Wraps a response holding a message and a "data" array of Voucher objects. Because it extends
 * Voucher, it also inherits every voucher field, and those stay at their defaults unless the same
 * JSON carries their keys.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class VoucherData extends Voucher {
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Voucher[] vouchers;

    public String getMessage() {
        return message;
    }

    public Voucher[] getVouchers() {
        return vouchers;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVouchers(Voucher[] vouchers) {
        this.vouchers = vouchers;
    }
}
