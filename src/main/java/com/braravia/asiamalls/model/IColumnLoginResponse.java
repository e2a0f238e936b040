/*
 * Wraps a login reply in three parts: a status string, a ServerResponse on the field annotated
 * error, and an IColumnProfile on the field annotated data. The one-argument constructor sets only
 * the status, so the error and the profile stay null until their setters are called.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class IColumnLoginResponse {

    @m("status")
    public String status;

    @m("error")
    public ServerResponse serverResponse;

    @m("data")
    public IColumnProfile profile;

    public IColumnLoginResponse() {}

    public IColumnLoginResponse(String status) {
        this.status = status;
    }

    public IColumnProfile getProfile() {
        return profile;
    }

    public ServerResponse getServerResponse() {
        return serverResponse;
    }

    public String getStatus() {
        return status;
    }

    public void setProfile(IColumnProfile profile) {
        this.profile = profile;
    }

    public void setServerResponse(ServerResponse serverResponse) {
        this.serverResponse = serverResponse;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
