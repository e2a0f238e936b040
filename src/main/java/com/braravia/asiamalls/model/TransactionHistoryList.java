/*
 * Wraps the TransactionHistory array found under the "data" key. It is like TransactionData, but
 * uses the @m key instead of a Gson one and has no message field.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown=true)
public class TransactionHistoryList {
    @m("data")
    public TransactionHistory[] transactionHistories;

    public TransactionHistory[] getTransactionHistories() {
        return transactionHistories;
    }

    public void setTransactionHistories(TransactionHistory[] transactionHistories) {
        this.transactionHistories = transactionHistories;
    }
}
