/*
 * Holds interest ids and widget preference ids, each as one string. The fields are annotated
 * interests and widget_preference, unlike their Java names, and nothing here splits either value
 * into separate ids.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class IdObject {
    @m("interests")
    public String interestIds;

    @m("widget_preference")
    public String widgetIds;

    public String getInterestIds() {
        return interestIds;
    }

    public String getWidgetIds() {
        return widgetIds;
    }

    public void setInterestIds(String interestIds) {
        this.interestIds = interestIds;
    }

    public void setWidgetIds(String widgetIds) {
        this.widgetIds = widgetIds;
    }
}
