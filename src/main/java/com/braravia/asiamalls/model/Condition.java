/*
 * Groups three ConditionInfo objects, for adults, children and cover, each nested under its own
 * @PropertyName key. The accessors pass the objects through without copying them or checking for
 * null.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.IgnoreUnknown;
import j.a.a.a.PropertyName;

@IgnoreUnknown(ignoreUnknown = true)
public class Condition {
    @PropertyName("adults")
    public ConditionInfo adults;
    @PropertyName("children")
    public ConditionInfo children;
    /**
     * cover has the same shape as adults and children: a condition text plus a number.
     */
    @PropertyName("cover")
    public ConditionInfo cover;

    public ConditionInfo getAdults() {
        return adults;
    }

    public void setAdults(ConditionInfo adults) {
        this.adults = adults;
    }

    public ConditionInfo getChildren() {
        return children;
    }

    public void setChildren(ConditionInfo children) {
        this.children = children;
    }

    public ConditionInfo getCover() {
        return cover;
    }

    public void setCover(ConditionInfo cover) {
        this.cover = cover;
    }
}
