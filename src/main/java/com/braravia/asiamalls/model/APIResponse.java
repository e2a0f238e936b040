/*
 * Holds a server reply as six string fields, each with a getter and setter;
 * WidgetSelectorActivity's update callback casts its result to this type.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class APIResponse {

    @m(value = "code")
    public String code;

    /**
     * Only error takes its JSON name from Gson's SerializedName; the other fields take theirs from
     * the m annotation.
     */
    @SerializedName("error")
    public String error;

    @m(value = "ip")
    public String ip;

    @m(value = "message")
    public String message;

    /**
     * The snake-case keys queue_number and response_url map onto camel-case fields through m.
     */
    @m(value = "queue_number")
    public String queueNumber;

    @m(value = "response_url")
    public  String responseUrl;

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public String getIp() {
        return ip;
    }

    public String getMessage() {
        return message;
    }

    public String getQueueNumber() {
        return queueNumber;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQueueNumber(String queueNumber) {
        this.queueNumber = queueNumber;
    }

    public void setResponseUrl(String responseUrl) {
        this.responseUrl = responseUrl;
    }
}
