/*
 * Holds one member's profile: membership status and tier, points balance and expiry, spending
 * figures, contact and address details, consent flags and interests. Every field is a String,
 * including numbers, dates and yes/no values, so callers must parse them before they compare or
 * add. The annotation strings follow no single style (member_id, familyName, smsconsent, NRIC), so
 * none can be derived from its field name. Getters and setters read and write the fields directly,
 * with no checks and no defaults.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class IColumnProfile {

    @m("member_id")
    public String memberId;

    /**
     * This is a string, not a boolean, so a membership test must compare its text rather than read
     * a flag, and a null value has to be handled separately.
     */
    @m("is_member")
    public String isMember;

    @m("member_type")
    public String memberType;

    /**
     * The points figures are text; adding pointsBalance and pointsExpiring first needs both
     * parsed, and a null or non-numeric value is left for the caller to handle.
     */
    @m("points_balance")
    public String pointsBalance;

    @m("points_expiring")
    public String pointsExpiring;

    /**
     * The date is kept as text in whatever form it arrives; nothing here parses or checks it.
     */
    @m("points_expiring_date")
    public String pointsExpiringDate;

    /**
     * Both this spending figure and upgradeAmountRequired are strings, so comparing the two
     * requires parsing each one first.
     */
    @m("amount_spent")
    public String amountSpent;

    @m("upgrade_amount_required")
    public String upgradeAmountRequired;

    @m("last_update_time")
    public String lastUpdateTime;

    @m("contact_id")
    public String contactId;

    @m("gender")
    public String gender;

    /**
     * The name is split into family and given parts; nothing here joins them for display.
     */
    @m("familyName")
    public String familyName;

    @m("givenName")
    public String givenName;

    @m("streetAddress")
    public String streetAddress;

    /**
     * The address is spread over streetAddress, unitNo and postalCode, each a separate string that
     * may be null on its own.
     */
    @m("unit_no")
    public String unitNo;

    @m("postalCode")
    public String postalCode;

    @m("mobilePhoneNumber")
    public String mobilePhoneNumber;

    @m("birthDate")
    public String birthDate;

    @m("email")
    public String email;

    /**
     * Of the four consent fields, only this one has an underscore in its annotation string;
     * smsconsent, emailconsent and callconsent are written as one run-together word.
     */
    @m("postal_consent")
    public String postalConsent;

    @m("smsconsent")
    public String smsConsent;

    @m("emailconsent")
    public String emailConsent;

    @m("callconsent")
    public String callConsent;

    /**
     * This is a free-text string like the consent fields, and nothing here restricts it to a fixed
     * set of values.
     */
    @m("notification_method")
    public String notificationMethod;

    /**
     * This is the only field that the one-argument constructor sets.
     */
    @m("NRIC")
    public String nric;

    /**
     * Interests are held as one string, not as a list; nothing here splits it into separate
     * entries.
     */
    @m("interests")
    public String interests;

    public String getAmountSpent() {
        return amountSpent;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCallConsent() {
        return callConsent;
    }

    public String getContactId() {
        return contactId;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailConsent() {
        return emailConsent;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGender() {
        return gender;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getInterests() {
        return interests;
    }

    public String getIsMember() {
        return isMember;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getNotificationMethod() {
        return notificationMethod;
    }

    public String getNric() {
        return nric;
    }

    public String getPointsBalance() {
        return pointsBalance;
    }

    public String getPointsExpiring() {
        return pointsExpiring;
    }

    public String getPointsExpiringDate() {
        return pointsExpiringDate;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPostalConsent() {
        return postalConsent;
    }

    public String getSmsConsent() {
        return smsConsent;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public String getUpgradeAmountRequired() {
        return upgradeAmountRequired;
    }

    public void setAmountSpent(String amountSpent) {
        this.amountSpent = amountSpent;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCallConsent(String callConsent) {
        this.callConsent = callConsent;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailConsent(String emailConsent) {
        this.emailConsent = emailConsent;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setNotificationMethod(String notificationMethod) {
        this.notificationMethod = notificationMethod;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public void setPointsBalance(String pointsBalance) {
        this.pointsBalance = pointsBalance;
    }

    public void setPointsExpiring(String pointsExpiring) {
        this.pointsExpiring = pointsExpiring;
    }

    public void setPointsExpiringDate(String pointsExpiringDate) {
        this.pointsExpiringDate = pointsExpiringDate;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPostalConsent(String postalConsent) {
        this.postalConsent = postalConsent;
    }

    public void setSmsConsent(String smsConsent) {
        this.smsConsent = smsConsent;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public void setUpgradeAmountRequired(String upgradeAmountRequired) {
        this.upgradeAmountRequired = upgradeAmountRequired;
    }

    /**
     * Sets only nric; every other field stays null until a setter fills it.
     */
    public IColumnProfile(String nric) {
        this.nric = nric;
    }

    /**
     * Leaves every field null, so the object can be created empty and then filled through the
     * setters.
     */
    public IColumnProfile() {
    }
}
