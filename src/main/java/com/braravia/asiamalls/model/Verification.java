/*
 * Pairs a phone number with its area code.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown=true)
public class Verification {
    @m("area_code")
    public String areaCode;

    @m("phone_number")
    public String phoneNumber;

    /**
     * Takes the phone number first and the area code second. Because this constructor is declared,
     * the class has no no-argument constructor.
     */
    public Verification(String phoneNumber, String areaCode) {
        this.phoneNumber = phoneNumber;
        this.areaCode = areaCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
