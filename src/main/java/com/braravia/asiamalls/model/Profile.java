/*
 * Holds one member's account record as plain public fields. Every field except iuNumber names its
 * JSON key twice, once in @SerializedName, which Gson reads, and once in @m with the same string.
 * Scalar fields cover contact details, points and spend figures, consent flags and tokens. Arrays
 * and one List hold nested booking, points-breakdown, carpark, interest and partner records. The
 * accessors add no checks or conversions, and since every field is public, callers can also read
 * and write the fields directly.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.i_2;
import j.a.a.a.m;

import java.util.List;

/**
 * When Gson parses an object that lacks some keys, the matching fields keep their Java defaults:
 * null for strings, arrays and the list, false for the booleans and 0 for the numbers. A reader
 * therefore cannot tell an absent value from a real false or zero.
 */
@i_2(ignoreUnknown = true)
public class Profile {

    /**
     * Stored apart from mobileNo, and no method here joins the two into one number.
     */
    @SerializedName("area_code")
    @m("area_code")
    public String areaCode;

    @SerializedName("mobile_no")
    @m("mobile_no")
    public String mobileNo;

    /**
     * Held as text, unlike the numeric pointsExpiring and amountSpent, so any arithmetic needs a
     * parse first. That parse throws on null or non-numeric text.
     */
    @SerializedName("points_balance")
    @m("points_balance")
    public String pointsBalance;

    @SerializedName("member_id")
    @m("member_id")
    public String memberId;

    @SerializedName("member_type")
    @m("member_type")
    public String memberType;
    
    @SerializedName("widget_preference")
    @m("widget_preference")
    public String widgetPreferences;

    /**
     * The Java name differs from its JSON key auth_token. Renaming the field leaves the wire
     * format unchanged because the key is fixed in both annotations.
     */
    @SerializedName(value = "auth_token")
    @m("auth_token")
    public String sessionToken;

    @SerializedName("contact_id")
    @m("contact_id")
    public String contactId;

    @SerializedName("first_name")
    @m("first_name")
    public String firstName;

    @SerializedName("last_name")
    @m("last_name")
    public String lastName;

    @SerializedName("promo_code")
    @m("promo_code")
    public String promoCode;

    @SerializedName("email")
    @m("email")
    public String email;

    /**
     * A yes/no value kept as a String, like isOptinEmail, isOptinSms and mustUpdateMobile, whereas
     * isOptinNews and isVaapVerified are booleans. These must be compared as text, and a missing
     * key leaves null rather than false.
     */
    @SerializedName("is_member")
    @m("is_member")
    public String isMember;

    /**
     * Unparsed date text; its format is whatever the JSON carries, and nothing here checks it.
     */
    @SerializedName("points_expiring_date")
    @m("points_expiring_date")
    public String pointsExpiringDate;

    /**
     * A long, so an absent key reads as 0, the same as a real zero.
     */
    @SerializedName("points_expiring")
    @m("points_expiring")
    public long pointsExpiring;

    @SerializedName("unit_no")
    @m("unit_no")
    public String unitNo;

    /**
     * A double, so money sums may pick up binary rounding error when added or compared for
     * equality.
     */
    @SerializedName("amount_spent")
    @m("amount_spent")
    public double amountSpent;

    @SerializedName("birth_date")
    @m("birth_date")
    public String birthday;

    @SerializedName("gender")
    @m("gender")
    public String gender;

    @SerializedName("street_address")
    @m("street_address")
    public String streetAddress;

    @SerializedName("postal_code")
    @m("postal_code")
    public String postalCode;

    /**
     * The Java name nric maps to the JSON key ic_number.
     */
    @SerializedName("ic_number")
    @m("ic_number")
    public String nric;

    /**
     * The accessors use bean style, isOptinNews() and setOptinNews(...), while the JSON key stays
     * is_optin_news through the annotations.
     */
    @SerializedName("is_optin_news")
    @m("is_optin_news")
    public boolean isOptinNews;

    public String iuNumber;

    /**
     * A plain String kept alongside profile data, as is verificationCode. When either is non-null,
     * a default Gson writes it out together with every other non-null field.
     */
    @SerializedName("password")
    @m("password")
    public String password;

    @SerializedName("verification_code")
    @m("verification_code")
    public String verificationCode;

    /**
     * A long, like renewalAmtRequired, so a missing key yields 0.
     */
    @SerializedName("upgrade_amount_required")
    @m("upgrade_amount_required")
    public long upgradeAmtRequired;

    @SerializedName("renewal_amount_required")
    @m("renewal_amount_required")
    public long renewalAmtRequired;

    @SerializedName("player_id")
    @m("player_id")
    public String playerId;

    /**
     * Uses the same message key as ProfileData, but this one is read from inside the data object
     * rather than from the envelope.
     */
    @SerializedName("message")
    @m("message")
    public String message;

    @SerializedName("upgrade_ntuc_link")
    @m("upgrade_ntuc_link")
    public String upgradeNTUCLink;

    @SerializedName("is_optin_email")
    @m("is_optin_email")
    public String isOptinEmail;

    @SerializedName("is_optin_sms")
    @m("is_optin_sms")
    public String isOptinSms;

    @SerializedName("last_update_time")
    @m("last_update_time")
    public String lastUpdateTime;

    /**
     * bookings_queue and bookings_reservation fill two separate BookingItem arrays of the same
     * type. Either is null when its key is missing.
     */
    @SerializedName("bookings_queue")
    @m("bookings_queue")
    public BookingItem[] bookingQueues;

    @SerializedName("bookings_reservation")
    @m("bookings_reservation")
    public BookingItem[] bookingReservation;

    /**
     * Like carparks and interests, this array stays null when the key is absent, so check it
     * before iterating.
     */
    @SerializedName("points_breakdown")
    @m("points_breakdown")
    public PointBreakdown[] pointBreakdowns;

    @SerializedName("carpark")
    @m("carpark")
    public Carpark[] carparks;

    @SerializedName("interests")
    @m("interests")
    public Interest[] interests;

    @SerializedName("card_no")
    @m("card_no")
    public String cardNo;

    /**
     * The key mobile_number is distinct from mobile_no, which fills mobileNo.
     */
    @SerializedName("mobile_number")
    @m("mobile_number")
    public String requestMobileNumber;

    @SerializedName("status")
    @m("status")
    public String status;

    @SerializedName("must_update_mobile")
    @m("must_update_mobile")
    public String mustUpdateMobile;

    /**
     * The one collection held as a List rather than an array. Gson fills it as an ArrayList and
     * leaves it null if the key is missing.
     */
    @SerializedName("partners")
    @m("partners")
    public List<Partner> partners;

    /**
     * Has a getter but no setter, so apart from parsing it changes only by direct field
     * assignment.
     */
    @SerializedName("tier_anniversary_end_date")
    @m("tier_anniversary_end_date")
    public String tierAnniversaryEndDate;

    @SerializedName("membership_expiry")
    @m("membership_expiry")
    public String membershipExpiry;

    /**
     * A boolean defaulting to false. Its companion vaapVerifiedAt stays a raw string.
     */
    @SerializedName("is_vaap_verified")
    @m("is_vaap_verified")
    public boolean isVaapVerified;

    @SerializedName("vaap_verified_at")
    @m("vaap_verified_at")
    public String vaapVerifiedAt;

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
     * Returns false both when the JSON said false and when is_optin_news was absent.
     */
    public boolean isOptinNews() {
        return isOptinNews;
    }

    /**
     * Assigns without this. because the parameter name optinNews differs from the field name.
     */
    public void setOptinNews(boolean optinNews) {
        isOptinNews = optinNews;
    }

    public String getIuNumber() {
        return iuNumber;
    }

    public void setIuNumber(String iuNumber) {
        this.iuNumber = iuNumber;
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

    public long getRenewalAmtRequired() {
        return renewalAmtRequired;
    }

    public void setRenewalAmtRequired(long renewalAmtRequired) {
        this.renewalAmtRequired = renewalAmtRequired;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUpgradeNTUCLink() {
        return upgradeNTUCLink;
    }

    public void setUpgradeNTUCLink(String upgradeNTUCLink) {
        this.upgradeNTUCLink = upgradeNTUCLink;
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
     * Returns the stored array itself, so writing into its elements changes this profile's data.
     * This holds for every array getter here.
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

    public PointBreakdown[] getPointBreakdowns() {
        return pointBreakdowns;
    }

    public void setPointBreakdowns(PointBreakdown[] pointBreakdowns) {
        this.pointBreakdowns = pointBreakdowns;
    }

    public Carpark[] getCarparks() {
        return carparks;
    }

    public void setCarparks(Carpark[] carparks) {
        this.carparks = carparks;
    }

    public Interest[] getInterests() {
        return interests;
    }

    public void setInterests(Interest[] interests) {
        this.interests = interests;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getRequestMobileNumber() {
        return mobileNo;
    }

    public void setRequestMobileNumber(String requestMobileNumber) {
        this.requestMobileNumber = requestMobileNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMustUpdateMobile() {
        return mustUpdateMobile;
    }

    public void setMustUpdateMobile(String mustUpdateMobile) {
        this.mustUpdateMobile = mustUpdateMobile;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it, or through the list
     * passed to setPartners, show up in this profile.
     */
    public List<Partner> getPartners() {
        return partners;
    }

    public void setPartners(List<Partner> partners) {
        this.partners = partners;
    }

    /**
     * Read-only accessor; see the field for how the value gets set.
     */
    public String getTierAnniversaryEndDate() {
        return tierAnniversaryEndDate;
    }

    public String getMembershipExpiry() {
        return membershipExpiry;
    }

    public void setMembershipExpiry(String membershipExpiry) {
        this.membershipExpiry = membershipExpiry;
    }

    public boolean isVaapVerified() {
        return isVaapVerified;
    }

    /**
     * Assigns without this. since the parameter name vaapVerified differs from the field.
     */
    public void setVaapVerified(boolean vaapVerified) {
        isVaapVerified = vaapVerified;
    }

    public String getVaapVerifiedAt() {
        return vaapVerifiedAt;
    }

    public void setVaapVerifiedAt(String vaapVerifiedAt) {
        this.vaapVerifiedAt = vaapVerifiedAt;
    }
}
