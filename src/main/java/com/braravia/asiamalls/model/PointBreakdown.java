/*
 * One dated slice of a points balance, bound by Gson and tagged with matching @m keys. The
 * two-argument constructor fills both fields directly, while the no-argument one leaves expiryDate
 * null and points 0.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class PointBreakdown {
    /**
     * The expiry date stays text, and no format is enforced here.
     */
    @SerializedName("expiry_date")
    @m("expiry_date")
    public String expiryDate;
    @SerializedName("points")
    @m("points")
    public int points;

    public PointBreakdown() {
    }

    public PointBreakdown(String expiryDate, int points) {
        this.expiryDate = expiryDate;
        this.points = points;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public int getPoints() {
        return this.points;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPoints(int points) {
        this.points = points;
    }

}
