/*
 * Holds five purchase and balance limits, each read from a snake_case JSON key through Gson's
 * @SerializedName. All five are ints and no constructor is declared, so a missing key leaves its
 * field at 0. That 0 cannot be told apart from a real zero limit.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.IgnoreUnknown;

@IgnoreUnknown(ignoreUnknown = true)
public class VoucherLimit {

    /**
     * Holds whole numbers only: a fractional JSON value such as 12.5 does not fit an int field,
     * and Gson rejects it rather than rounding it.
     */
    @SerializedName("max_evoucher_dollar_limit")
    public int maxEVoucherDollarLimit;

    @SerializedName("max_daily_purchase_dollar_limit")
    public int maxDailyPurchaseDollarLimit;

    /**
     * Stored as delivered; nothing here checks it against the daily maximum.
     */
    @SerializedName("leftover_purchase_limit")
    public int leftoverPurchaseLimit;

    @SerializedName("voucher_balance")
    public int voucherBalance;

    @SerializedName("voucher_obtainable")
    public int voucherObtainable;

    public int getLeftoverPurchaseLimit() {
        return leftoverPurchaseLimit;
    }

    public int getMaxDailyPurchaseDollarLimit() {
        return maxDailyPurchaseDollarLimit;
    }

    public int getMaxEVoucherDollarLimit() {
        return maxEVoucherDollarLimit;
    }

    public int getVoucherBalance() {
        return voucherBalance;
    }

    public int getVoucherObtainable() {
        return voucherObtainable;
    }

    public void setLeftoverPurchaseLimit(int leftoverPurchaseLimit) {
        this.leftoverPurchaseLimit = leftoverPurchaseLimit;
    }

    public void setMaxDailyPurchaseDollarLimit(int maxDailyPurchaseDollarLimit) {
        this.maxDailyPurchaseDollarLimit = maxDailyPurchaseDollarLimit;
    }

    public void setMaxEVoucherDollarLimit(int maxEVoucherDollarLimit) {
        this.maxEVoucherDollarLimit = maxEVoucherDollarLimit;
    }

    public void setVoucherBalance(int voucherBalance) {
        this.voucherBalance = voucherBalance;
    }

    public void setVoucherObtainable(int voucherObtainable) {
        this.voucherObtainable = voucherObtainable;
    }

}
