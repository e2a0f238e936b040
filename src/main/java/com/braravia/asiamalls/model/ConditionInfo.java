/*
 * Pairs a condition text with a number for one Condition entry. The number is held as a String, so
 * any numeric use needs parsing by the caller.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.IgnoreUnknown;
import j.a.a.a.PropertyName;

@IgnoreUnknown(ignoreUnknown = true)
public class ConditionInfo {
    @PropertyName("condition")
    public String condition;
    @PropertyName("number")
    public String number;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
