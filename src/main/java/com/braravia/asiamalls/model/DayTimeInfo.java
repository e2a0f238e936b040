/*
 * Holds two string arrays tagged day_info and time_info, with plain getters and setters; nothing
 * checks that the arrays match in length or are non-null.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class DayTimeInfo {
    @m(value = "day_info")
    public String[] dayInfoList;
    @m(value = "time_info")
    public String[] timeInfoList;

    public String[] getDayInfoList() {
        return dayInfoList;
    }

    public String[] getTimeInfoList() {
        return timeInfoList;
    }

    public void setDayInfoList(String[] dayInfoList) {
        this.dayInfoList = dayInfoList;
    }

    public void setTimeInfoList(String[] timeInfoList) {
        this.timeInfoList = timeInfoList;
    }
}
