/*
 * Describes a restaurant through ids, names, pictures and two address fields, each keyed only by
 * @PropertyName. BookingQueue and BookingReservation extend it with their own fields.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.IgnoreUnknown;
import j.a.a.a.PropertyName;

@IgnoreUnknown(ignoreUnknown = true)
public class Booking {
    @PropertyName("id")
    public String id;
    /**
     * These three keys are capitalized, while the two address keys below use snake case. Keys must
     * match the source text exactly, including case.
     */
    @PropertyName("RestaurantName")
    public String name;
    @PropertyName("RestaurantNameAZ")
    public String nameAZ;
    @PropertyName("RestaurantUID")
    public String uid;
    /**
     * getPictures returns this array itself, not a copy.
     */
    @PropertyName("pictures")
    public Picture[] pictures;
    @PropertyName("w_address")
    public String wAddress;
    @PropertyName("address_display")
    public String addressDisply;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Picture[] getPictures() {
        return pictures;
    }

    public void setPictures(Picture[] pictures) {
        this.pictures = pictures;
    }

    public String getNameAZ() {
        return nameAZ;
    }

    public void setNameAZ(String nameAZ) {
        this.nameAZ = nameAZ;
    }

    public String getwAddress() {
        return wAddress;
    }

    public void setwAddress(String wAddress) {
        this.wAddress = wAddress;
    }

    public String getAddressDisply() {
        return addressDisply;
    }

    public void setAddressDisply(String addressDisply) {
        this.addressDisply = addressDisply;
    }
}
