/*
 * Holds one transaction history entry as String fields with plain getters and setters. Some fields
 * carry only a Gson SerializedName key, some only an @m key, and status, date and description
 * carry both. Every value, amounts and points included, is kept as text, so callers parse numbers
 * and dates themselves. It is the element type of the arrays in TransactionData and
 * TransactionHistoryList.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown=true)
public class TransactionHistory {
    /**
     * Gson matches keys case-sensitively, so only the upper-case "IU" key fills this field.
     */
    @SerializedName("IU")
    public String iu;

    @SerializedName("mall_name")
    public String mallName;

    @SerializedName("outlet_name")
    public String outletName;

    @SerializedName("point")
    public String point;

    /**
     * The amount arrives as text under the camel-case key spendingAmt, unlike the snake-case keys
     * around it.
     */
    @SerializedName("spendingAmt")
    public String spendingAmt;

    /**
     * One of the three fields keyed under both annotations, here with the same text in each.
     */
    @SerializedName("status")
    @m("status")
    public String status;

    /**
     * The combined date-time and the separate date and time fields below each have their own Gson
     * key; nothing in this class keeps them in step.
     */
    @SerializedName("transact_datetime")
    public String transactDateTime;

    @SerializedName("value")
    public String value;

    @SerializedName("transact_date")
    public String transactDate;

    @SerializedName("transact_time")
    public String transactTime;

    /**
     * The field and accessor names keep the snake-case spelling of the key, as getAmount_spent and
     * getPoints_awarded show.
     */
    @m("amount_spent")
    public String amount_spent;

    @m("content")
    public String content;

    /**
     * Named date but keyed action_time under both annotations, so getDate returns the action time
     * text.
     */
    @SerializedName("action_time")
    @m("action_time")
    public String date;

    @SerializedName("description")
    @m("description")
    public String description;

    @m("id")
    public String id;

    @m("mall")
    public String mall;

    @m("reason")
    public String message;

    @m("notes")
    public String notes;

    @m("points_awarded")
    public String points_awarded;

    /**
     * Receipt amount, id and link are all held as text, with no parsing or checks in this class.
     */
    @m("receipt_amount")
    public String receiptAmount;

    @m("receipt_id")
    public String receiptId;

    @m("receipt_url")
    public String receiptURL;

    @m("store")
    public String store;

    public String getAmount_spent() {
        return amount_spent;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getIu() {
        return iu;
    }

    public String getMall() {
        return mall;
    }

    public String getMallName() {
        return mallName;
    }

    public String getMessage() {
        return message;
    }

    public String getNotes() {
        return notes;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getPoint() {
        return point;
    }

    public String getPoints_awarded() {
        return points_awarded;
    }

    public String getReceiptAmount() {
        return receiptAmount;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getReceiptURL() {
        return receiptURL;
    }

    public String getSpendingAmt() {
        return spendingAmt;
    }

    public String getStatus() {
        return status;
    }

    public String getStore() {
        return store;
    }

    public String getTransactDate() {
        return transactDate;
    }

    public String getTransactDateTime() {
        return transactDateTime;
    }

    public String getTransactTime() {
        return transactTime;
    }

    public String getValue() {
        return value;
    }

    public void setAmount_spent(String amount_spent) {
        this.amount_spent = amount_spent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIu(String iu) {
        this.iu = iu;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPoints_awarded(String points_awarded) {
        this.points_awarded = points_awarded;
    }

    public void setReceiptAmount(String receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public void setReceiptURL(String receiptURL) {
        this.receiptURL = receiptURL;
    }

    public void setSpendingAmt(String spendingAmt) {
        this.spendingAmt = spendingAmt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setTransactDate(String transactDate) {
        this.transactDate = transactDate;
    }

    public void setTransactDateTime(String transactDateTime) {
        this.transactDateTime = transactDateTime;
    }

    public void setTransactTime(String transactTime) {
        this.transactTime = transactTime;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
