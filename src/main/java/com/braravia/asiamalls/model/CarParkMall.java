/*
 * Holds one mall's car park record as read by Gson: an int id, plus names, lot figures, weekday
 * and weekend info and an update time, all kept as text. Unlike most of its neighbours it carries
 * no @PropertyName keys. Its accessors read and write the public fields directly.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class CarParkMall {
    /**
     * A missing or null id leaves 0.
     */
    @SerializedName("id")
    public int id;

    @SerializedName("mall_name")
    public String mallName;

    @SerializedName("mall_full_name")
    public String mallFullName;

    /**
     * lots_available is a String, so a count of 120 arrives as "120" and must be parsed before any
     * arithmetic.
     */
    @SerializedName("lots_available")
    public String lotsAvailable;

    /**
     * related_lots is one String, not a list, and is left unsplit.
     */
    @SerializedName("related_lots")
    public String relatedLots;

    @SerializedName("weekend_info")
    public String weekendInfo;

    @SerializedName("weekday_info")
    public String weekdayInfo;

    /**
     * updated_at is unparsed text.
     */
    @SerializedName("updated_at")
    public String updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getMallFullName() {
        return mallFullName;
    }

    public void setMallFullName(String mallFullName) {
        this.mallFullName = mallFullName;
    }

    public String getLotsAvailable() {
        return lotsAvailable;
    }

    public void setLotsAvailable(String lotsAvailable) {
        this.lotsAvailable = lotsAvailable;
    }

    public String getRelatedLots() {
        return relatedLots;
    }

    public void setRelatedLots(String relatedLots) {
        this.relatedLots = relatedLots;
    }

    public String getWeekendInfo() {
        return weekendInfo;
    }

    public void setWeekendInfo(String weekendInfo) {
        this.weekendInfo = weekendInfo;
    }

    public String getWeekdayInfo() {
        return weekdayInfo;
    }

    public void setWeekdayInfo(String weekdayInfo) {
        this.weekdayInfo = weekdayInfo;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
