/*
 * A single Gson-bound field holds the balance as a String, so callers parse it before any
 * arithmetic.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class PointConversionResponseData {
    @SerializedName("balance")
    public String balance;

    public String getBalance() {
        return this.balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

}
