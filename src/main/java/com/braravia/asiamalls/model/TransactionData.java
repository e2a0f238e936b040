/*
 * Gson wrapper pairing a message with the TransactionHistory array found under the "data" key.
 * Gson leaves the array null when that key is absent, so callers check it before iterating.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class TransactionData {

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public TransactionHistory[] transactionHistories;

    public String getMessage() {
        return message;
    }

    public TransactionHistory[] getTransactionHistories() {
        return transactionHistories;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTransactionHistories(TransactionHistory[] transactionHistories) {
        this.transactionHistories = transactionHistories;
    }
}
