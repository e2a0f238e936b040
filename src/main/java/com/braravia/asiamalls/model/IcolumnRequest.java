/*
 * Carries the fn value and the session token of a request as two strings, set by the two-argument
 * constructor or by the setters. The annotation string on sessionToken is session_token, which
 * matches the constructor parameter rather than the field name.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class IcolumnRequest {

    @m("fn")
    public String fn;

    @m("session_token")
    public String sessionToken;

    public IcolumnRequest() {}

    public IcolumnRequest(String fn, String session_token) {
        this.fn = fn;
        this.sessionToken = session_token;
    }

    public String getFn() {
        return fn;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
