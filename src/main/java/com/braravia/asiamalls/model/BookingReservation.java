/*
 * Adds location, description, language, hours, time, status, notes, link, logo and postal fields
 * to the restaurant fields inherited from Booking. All of them are Strings keyed by @PropertyName.
 * Nothing is parsed or validated, and each accessor reads or writes its public field directly.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.IgnoreUnknown;
import j.a.a.a.PropertyName;

@IgnoreUnknown(ignoreUnknown = true)
public class BookingReservation extends Booking {
    /**
     * Longitude and Latitude arrive as Strings under capitalized keys, so callers must parse them.
     * For example, Double.parseDouble("103.8") gives 103.8, while a blank or non-numeric value
     * throws NumberFormatException at that call, not here.
     */
    @PropertyName("Longitude")
    public String longitude;
    @PropertyName("Latitude")
    public String latitude;
    /**
     * Description is also capitalized, and the key must match case exactly.
     */
    @PropertyName("Description")
    public String description;
    @PropertyName("language")
    public String language;
    @PropertyName("country_code")
    public String countryCode;
    @PropertyName("hours")
    public String hours;
    /**
     * c_time and u_time are kept as raw Strings. Their getters and setters use the lower-case
     * getcTime and getuTime form that matches the field names.
     */
    @PropertyName("c_time")
    public String cTime;
    @PropertyName("u_time")
    public String uTime;
    /**
     * These notes belong to the reservation record and are a separate field from BookingItem's
     * notes.
     */
    @PropertyName("notes")
    public String notes;
    @PropertyName("object_status")
    public String objectStatus;
    @PropertyName("special_notes")
    public String specialNotes;
    @PropertyName("url_name")
    public String urlName;
    /**
     * Logo_url begins with a capital L while w_logo_url does not; they are two distinct keys.
     */
    @PropertyName("Logo_url")
    public String logoURL;
    @PropertyName("w_logo_url")
    public String wlogoURL;
    @PropertyName("w_map_link")
    public String wMapLink;
    /**
     * postalCode is the only camel-case key in this class; the keys around it use other forms.
     */
    @PropertyName("postalCode")
    public String postalCode;
    @PropertyName("map_kword")
    public String mapKeyword;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getuTime() {
        return uTime;
    }

    public void setuTime(String uTime) {
        this.uTime = uTime;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getObjectStatus() {
        return objectStatus;
    }

    public void setObjectStatus(String objectStatus) {
        this.objectStatus = objectStatus;
    }

    public String getSpecialNotes() {
        return specialNotes;
    }

    public void setSpecialNotes(String specialNotes) {
        this.specialNotes = specialNotes;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public String getWlogoURL() {
        return wlogoURL;
    }

    public void setWlogoURL(String wlogoURL) {
        this.wlogoURL = wlogoURL;
    }

    public String getwMapLink() {
        return wMapLink;
    }

    public void setwMapLink(String wMapLink) {
        this.wMapLink = wMapLink;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getMapKeyword() {
        return mapKeyword;
    }

    public void setMapKeyword(String mapKeyword) {
        this.mapKeyword = mapKeyword;
    }
}
