/*
 * Mirrors a subset of Profile's fields under the same key strings. Here the keys appear only in @m
 * annotations, with no @SerializedName. Each field here also exists in Profile with the same key
 * and type, except interests, which is one String instead of an Interest array. The accessors are
 * plain reads and writes with no checks.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

/**
 * Numeric and boolean fields start at 0 or false, and the rest start at null, until something
 * assigns them.
 */
@i_2(ignoreUnknown = true)
public class Profile_temp {

    /**
     * Stored apart from mobileNo, and nothing here joins the two.
     */
    @m("area_code")
    public String areaCode;

    @m("mobile_no")
    public String mobileNo;

    @m("points_balance")
    public String pointsBalance;

    @m("member_id")
    public String memberId;

    @m("member_type")
    public String memberType;
    
    @m("widget_preference")
    public String widgetPreferences;

    /**
     * The Java name sessionToken maps to the key auth_token.
     */
    @m("auth_token")
    public String sessionToken;

    @m("contact_id")
    public String contactId;

    @m("first_name")
    public String firstName;

    @m("last_name")
    public String lastName;

    @m("promo_code")
    public String promoCode;

    @m("email")
    public String email;

    /**
     * A yes/no value kept as a String, like isOptinEmail and isOptinSms, while isOptinNews is a
     * boolean. Compare these as text and expect null when unset.
     */
    @m("is_member")
    public String isMember;

    @m("points_expiring_date")
    public String pointsExpiringDate;

    /**
     * A long, so an unset value reads as 0, just like a real zero.
     */
    @m("points_expiring")
    public long pointsExpiring;

    @m("unit_no")
    public String unitNo;

    /**
     * A double, so money values may carry binary rounding error when summed or compared.
     */
    @m("amount_spent")
    public double amountSpent;

    @m("birth_date")
    public String birthday;

    @m("gender")
    public String gender;

    @m("street_address")
    public String streetAddress;

    @m("postal_code")
    public String postalCode;

    /**
     * The Java name nric maps to the key ic_number.
     */
    @m("ic_number")
    public String nric;

    /**
     * Uses bean-style accessors, isOptinNews() and setOptinNews(...), while its key stays
     * is_optin_news.
     */
    @m("is_optin_news")
    public boolean isOptinNews;

    /**
     * A plain String, as is verificationCode, held in the same object as the rest of the profile.
     */
    @m("password")
    public String password;

    @m("verification_code")
    public String verificationCode;

    @m("upgrade_amount_required")
    public long upgradeAmtRequired;

    /**
     * Shares its key name with the message in reply envelopes such as ProfileData.
     */
    @m("message")
    public String message;

    @m("is_optin_email")
    public String isOptinEmail;

    @m("is_optin_sms")
    public String isOptinSms;

    @m("last_update_time")
    public String lastUpdateTime;

    /**
     * bookings_queue and bookings_reservation fill two separate BookingItem arrays, each null
     * until set.
     */
    @m("bookings_queue")
    public BookingItem[] bookingQueues;

    @m("bookings_reservation")
    public BookingItem[] bookingReservation;

    /**
     * A single String here, while Profile holds an Interest array under the same key. Moving data
     * between the two needs an explicit conversion, and this class fixes no text format for it.
     */
    @m("interests")
    public String interests;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPointsBalance() {
        return pointsBalance;
    }

    public void setPointsBalance(String pointsBalance) {
        this.pointsBalance = pointsBalance;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }
    
    public String getWidgetPreferences() {
        return this.widgetPreferences;
    }

    public void setWidgetPreferences(final String widgetPreferences) {
        this.widgetPreferences = widgetPreferences;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }


    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getPointsExpiringDate() {
        return pointsExpiringDate;
    }

    public void setPointsExpiringDate(String pointsExpiringDate) {
        this.pointsExpiringDate = pointsExpiringDate;
    }

    public long getPointsExpiring() {
        return pointsExpiring;
    }

    public void setPointsExpiring(long pointsExpiring) {
        this.pointsExpiring = pointsExpiring;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public double getAmountSpent() {
        return amountSpent;
    }

    public void setAmountSpent(double amountSpent) {
        this.amountSpent = amountSpent;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getNric() {
        return nric;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    /**
     * Returns false both for a real false and for a value never set.
     */
    public boolean isOptinNews() {
        return isOptinNews;
    }

    public void setOptinNews(boolean optinNews) {
        isOptinNews = optinNews;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public long getUpgradeAmtRequired() {
        return upgradeAmtRequired;
    }

    public void setUpgradeAmtRequired(long upgradeAmtRequired) {
        this.upgradeAmtRequired = upgradeAmtRequired;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsOptinEmail() {
        return isOptinEmail;
    }

    public void setIsOptinEmail(String isOptinEmail) {
        this.isOptinEmail = isOptinEmail;
    }

    public String getIsOptinSms() {
        return isOptinSms;
    }

    public void setIsOptinSms(String isOptinSms) {
        this.isOptinSms = isOptinSms;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Returns the stored array itself, so element changes made by a caller affect this object.
     */
    public BookingItem[] getBookingQueues() {
        return bookingQueues;
    }

    public void setBookingQueues(BookingItem[] bookingQueues) {
        this.bookingQueues = bookingQueues;
    }

    public BookingItem[] getBookingReservation() {
        return bookingReservation;
    }

    public void setBookingReservation(BookingItem[] bookingReservation) {
        this.bookingReservation = bookingReservation;
    }

    /**
     * Returns the raw interests text unchanged; any splitting or parsing is left to the caller.
     */
    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }
}
