/*
 * Binds a queue status payload with Jackson: an open flag, a single-line marker kept as a string,
 * and an array of QueueDetails entries read from queue_details; extra keys are ignored.
 */
package com.braravia.asiamalls.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QueueInfo {

    @JsonProperty("shopStatus")
    public boolean shopStatus;

    /**
     * Kept as the raw string from the payload; nothing here converts it to a boolean.
     */
    @JsonProperty("isSingleLine")
    public String isSingleLine;

    /**
     * Null when the key is absent; the getter returns this same array, so element changes show
     * through.
     */
    @JsonProperty("queue_details")
    public QueueDetails[] queueDetailsList;

    public QueueInfo() {
    }

    public String getIsSingleLine() {
        return isSingleLine;
    }

    public QueueDetails[] getQueueDetailsList() {
        return queueDetailsList;
    }

    public boolean isShopStatus() {
        return shopStatus;
    }

    public void setIsSingleLine(String isSingleLine) {
        this.isSingleLine = isSingleLine;
    }

    public void setQueueDetailsList(QueueDetails[] queueDetailsList) {
        this.queueDetailsList = queueDetailsList;
    }

    public void setShopStatus(boolean shopStatus) {
        this.shopStatus = shopStatus;
    }
}
