/*
 * Holds widget defaults as separate arrays: an int array of default widget IDs and string arrays
 * of titles, descriptions, icons and home widget data. Nothing here checks that the arrays have
 * matching lengths. All of them start null, since no constructor or initializer sets them.
 */
package com.braravia.asiamalls.model;

public class WidgetConstant {

    public int[] defaultWidgetIdList;

    public String[] descs;
    public String[] icons;
    public String[] titles;
    public String[] homeWidgetIconList;
    public String[] homeWidgetLiveDataList;
    public String[] homeWidgetOfflineDataList;
    public String[] homeWidgetTitleList;

    /**
     * Returns the stored array itself, not a copy, so writing to one of its elements changes this
     * object's data.
     */
    public int[] getDefaultWidgetIdList() {
        return defaultWidgetIdList;
    }

    public String[] getDescs() {
        return descs;
    }

    public String[] getHomeWidgetIconList() {
        return homeWidgetIconList;
    }

    public String[] getHomeWidgetLiveDataList() {
        return homeWidgetLiveDataList;
    }

    public String[] getHomeWidgetOfflineDataList() {
        return homeWidgetOfflineDataList;
    }

    public String[] getHomeWidgetTitleList() {
        return homeWidgetTitleList;
    }

    public String[] getIcons() {
        return icons;
    }

    public String[] getTitles() {
        return titles;
    }

    /**
     * Keeps the caller's array itself, so later edits the caller makes to it also change what the
     * getters return.
     */
    public void setDefaultWidgetIdList(int[] defaultWidgetIdList) {
        this.defaultWidgetIdList = defaultWidgetIdList;
    }

    public void setDescs(String[] descs) {
        this.descs = descs;
    }

    public void setHomeWidgetIconList(String[] homeWidgetIconList) {
        this.homeWidgetIconList = homeWidgetIconList;
    }

    public void setHomeWidgetLiveDataList(String[] homeWidgetLiveDataList) {
        this.homeWidgetLiveDataList = homeWidgetLiveDataList;
    }

    public void setHomeWidgetOfflineDataList(String[] homeWidgetOfflineDataList) {
        this.homeWidgetOfflineDataList = homeWidgetOfflineDataList;
    }

    public void setHomeWidgetTitleList(String[] homeWidgetTitleList) {
        this.homeWidgetTitleList = homeWidgetTitleList;
    }

    public void setIcons(String[] icons) {
        this.icons = icons;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }
}
