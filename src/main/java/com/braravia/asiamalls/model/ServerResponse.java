package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

/**
 * The server's reply to a registration; the app reads none of it.
 */
@i_2(ignoreUnknown = true)
public class ServerResponse {

    @m("status")
    public String status;

    @m("message")
    public String message;
}
