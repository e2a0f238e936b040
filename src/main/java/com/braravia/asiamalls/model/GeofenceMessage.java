/*
 * Holds one message tagged geofence_message.
 */
package com.braravia.asiamalls.model;

import app.util.AppUtils;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class GeofenceMessage {

    @m(value = "geofence_message")
    public String message;

    public String getMessage() {
        // A blank message is replaced by a single space and stored back, so this getter also
        // changes the field.
        if (AppUtils.isBlank(message)){
            message = " ";
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
