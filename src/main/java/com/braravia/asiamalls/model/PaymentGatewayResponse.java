/*
 * Outer Gson wrapper for a payment gateway reply: a message String plus the "data" object bound
 * into a PaymentGateway. The PaymentGateway stays null if that key is absent, so check it before
 * reading the URL.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class PaymentGatewayResponse {
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public PaymentGateway paymentGateway;

    public String getMessage() {
        return this.message;
    }

    public PaymentGateway getPaymentGateway() {
        return this.paymentGateway;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaymentGateway(PaymentGateway paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

}
