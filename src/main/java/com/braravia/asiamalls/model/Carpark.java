/*
 * Holds one car park entry read by Gson, with a type, a balance and a date, all kept as Strings.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class Carpark {
    @SerializedName("type")
    public String type;

    /**
     * balance is text, so any sum or comparison needs parsing first.
     */
    @SerializedName("balance")
    public String balance;

    @SerializedName("date")
    public String date;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
