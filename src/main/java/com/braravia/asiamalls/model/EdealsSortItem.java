/*
 * Pairs a sort id with its display title and carries no key tags. The constructor takes the id
 * first and the title second, the reverse of the field order.
 */
package com.braravia.asiamalls.model;

public class EdealsSortItem {

    public String sortTitle;
    public String sortId;

    public EdealsSortItem(String sortId, String sortTitle) {
        this.sortId = sortId;
        this.sortTitle = sortTitle;
    }

    public String getSortId() {
        return sortId;
    }

    public String getSortTitle() {
        return sortTitle;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setSortTitle(String sortTitle) {
        this.sortTitle = sortTitle;
    }
}
