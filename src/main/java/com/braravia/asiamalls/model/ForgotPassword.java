/*
 * Carries a title and a message plus an ic value tagged ic_number. The field name ic and the key
 * ic_number differ.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class ForgotPassword {

    @m(value = "title")
    public String title;

    @m(value = "message")
    public String message;

    @m(value = "ic_number")
    public String ic;

    public ForgotPassword() {
    }

    public String getIc() {
        return ic;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setIc(String ic) {
        this.ic = ic;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets only ic; title and message stay null until they are set separately.
     */
    public ForgotPassword(String ic) {
        this.ic = ic;
    }
}
