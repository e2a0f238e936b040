/*
 * Holds map keyword and link, names, coordinates, logo links, times, postal and country codes,
 * hours and notes as public String fields, each with an @m key, and has no methods.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown=true)
public class Testing {

    @m("map_kword")
    public String mapKeyword;

    @m("url_name")
    public String urlName;

    @m("w_map_link")
    public String wMapLink;

    @m("language")
    public String language;

    /**
     * Latitude and longitude are strings, so callers parse them before any numeric use. Their
     * keys, like Description and Logo_url, start with a capital letter.
     */
    @m("Latitude")
    public String latitude;

    @m("Longitude")
    public String longitude;

    @m("Description")
    public String description;

    @m("w_logo_url")
    public String wlogoURL;

    @m("object_status")
    public String objectStatus;

    @m("Logo_url")
    public String logoURL;

    @m("c_time")
    public String cTime;

    @m("u_time")
    public String uTime;

    @m("postalCode")
    public String postalCode;

    @m("special_notes")
    public String specialNotes;

    @m("hours")
    public String hours;

    @m("notes")
    public String notes;

    @m("additional_remarks")
    public String additionalRemarks;

    @m("country_code")
    public String countryCode;
}
