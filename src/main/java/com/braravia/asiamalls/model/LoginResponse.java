/*
 * Holds a login reply as a message string and a Profile on the field annotated data. The getters
 * and setters access both fields directly, with no checks.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class LoginResponse {

    @m("message")
    public String message;

    @m("data")
    public Profile profile;

    public String getMessage() {
        return message;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}
