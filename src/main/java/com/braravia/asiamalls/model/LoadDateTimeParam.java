/*
 * Groups four values that are passed together: the number of adults, the number of children, a
 * restaurant id and a date string. The fields are set all at once by the four-argument constructor
 * or one at a time by the setters. The no-argument constructor leaves the counts at 0 and the
 * strings null, and nothing checks that the counts are non-negative or that the date is well
 * formed.
 */
package com.braravia.asiamalls.model;

public class LoadDateTimeParam {

    public int adultsNo;
    public int childrenNo;
    public String restaurantId;
    public String date;

    public LoadDateTimeParam() {}

    public LoadDateTimeParam(int adultsNo, int childrenNo, String restaurantId, String date) {
        this.adultsNo = adultsNo;
        this.childrenNo = childrenNo;
        this.restaurantId = restaurantId;
        this.date = date;
    }

    public int getAdultsNo() {
        return adultsNo;
    }

    public int getChildrenNo() {
        return childrenNo;
    }

    public String getDate() {
        return date;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setAdultsNo(int adultsNo) {
        this.adultsNo = adultsNo;
    }

    public void setChildrenNo(int childrenNo) {
        this.childrenNo = childrenNo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }
}
