/*
 * Holds a user's phone numbers, area code, identity number, password, confirmation password and
 * verification code as strings, with plain getters and setters.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown=true)
public class VappUser {

    /**
     * There are two phone fields under different keys, phone_number and mobile_no, and the class
     * never copies one into the other.
     */
    @m("phone_number")
    public String mobileNo;

    @m("mobile_no")
    public String mobileNo2;

    @m("password")
    public String password;

    public String confirmPassword;

    @m("ic_number")
    public String icNumber;

    @m("area_code")
    public String areaCode;

    /**
     * Named OTPCode but keyed verification_code.
     */
    @m("verification_code")
    public String OTPCode;

    public String getAreaCode() {
        return areaCode;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getIcNumber() {
        return icNumber;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobileNo2() {
        return mobileNo2;
    }

    public String getOTPCode() {
        return OTPCode;
    }

    public String getPassword() {
        return password;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setIcNumber(String icNumber) {
        this.icNumber = icNumber;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobileNo2(String mobileNo2) {
        this.mobileNo2 = mobileNo2;
    }

    public void setOTPCode(String OTPCode) {
        this.OTPCode = OTPCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
