/*
 * Carries filter ids, titles and icons as three separate arrays held by reference. Nothing checks
 * that their lengths match, so callers that index them together rely on equal lengths.
 */
package com.braravia.asiamalls.model;

public class FilterOption {
    public int[] filterIdList;
    public String[] filterTitleList;
    public String[] filterIconList;

    /**
     * Leaves all three arrays null.
     */
    public FilterOption() {
    }

    public String[] getFilterIconList() {
        return filterIconList;
    }

    public int[] getFilterIdList() {
        return filterIdList;
    }

    public String[] getFilterTitleList() {
        return filterTitleList;
    }

    public void setFilterIconList(String[] filterIconList) {
        this.filterIconList = filterIconList;
    }

    public void setFilterIdList(int[] filterIdList) {
        this.filterIdList = filterIdList;
    }

    public void setFilterTitleList(String[] filterTitleList) {
        this.filterTitleList = filterTitleList;
    }

    /**
     * Stores the three arrays as given, without copying, so later edits to the caller's arrays
     * show here.
     */
    public FilterOption(int[] filterIdList, String[] filterTitleList, String[] filterIconList) {
        this.filterIdList = filterIdList;
        this.filterTitleList = filterTitleList;
        this.filterIconList = filterIconList;
    }
}
