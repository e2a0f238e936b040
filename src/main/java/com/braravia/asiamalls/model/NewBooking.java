/*
 * Holds one booking's details as plain mutable fields, with a getter and setter pair for each.
 * Nothing here checks, converts or combines values, so every field is a String that callers must
 * parse themselves, including the counts and the date.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class NewBooking {
    /**
     * The key on this annotation is "notes", which differs from the field name. Renaming the field
     * leaves the key unchanged, and changing the key does not rename getAdditionalRemarks or
     * setAdditionalRemarks.
     */
    @m("notes")
    public String additionalRemarks;

    @m("address")
    public String address;
    /**
     * Guest counts are Strings, so "2" is stored as text and a blank or non-numeric value is kept
     * as it is. Parse with care: Integer.parseInt("") throws NumberFormatException.
     */
    @m("adult_count")
    public String adultCount;
    /**
     * answers is a single String. No structure is imposed here, so decoding any list or encoded
     * form inside it is left to the reader.
     */
    @m("answers")
    public String answers;
    @m("children_count")
    public String childrenCount;
    /**
     * The country code is stored apart from mobileNumber, and nothing in this class joins the two.
     */
    @m("country_code")
    public String countryCode;
    /**
     * The date is kept as raw text with no format imposed here, so parsing and time zone handling
     * fall to the code that reads it.
     */
    @m("date")
    public String date;
    @m("email")
    public String email;
    @m("first_name")
    public String firstName;
    @m("last_name")
    public String lastName;
    /**
     * Nothing here ties logoUrl or restaurantName to restaurantId, and each setter changes one
     * field only, so the three can drift apart.
     */
    @m("logo_url")
    public String logoUrl;
    @m("mobile_number")
    public String mobileNumber;
    @m("person_title")
    public String personTitle;
    @m("restaurant_id")
    public String restaurantId;
    @m("restaurant_name")
    public String restaurantName;

    public String getAdditionalRemarks() {
        return this.additionalRemarks;
    }

    public String getAddress() {
        return this.address;
    }

    public String getAdultCount() {
        return this.adultCount;
    }

    public String getAnswers() {
        return this.answers;
    }

    public String getChildrenCount() {
        return this.childrenCount;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getDate() {
        return this.date;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public String getPersonTitle() {
        return this.personTitle;
    }

    public String getRestaurantId() {
        return this.restaurantId;
    }

    public String getRestaurantName() {
        return this.restaurantName;
    }

    public void setAdditionalRemarks(String additionalRemarks) {
        this.additionalRemarks = additionalRemarks;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdultCount(String adultCount) {
        this.adultCount = adultCount;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setChildrenCount(String childrenCount) {
        this.childrenCount = childrenCount;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPersonTitle(String personTitle) {
        this.personTitle = personTitle;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

}
