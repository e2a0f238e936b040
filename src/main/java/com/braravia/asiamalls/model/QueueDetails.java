/*
 * Maps one entry of a queue status payload through Jackson, binding the snake_case key party_size
 * plus three keys that match their field names; any other key is skipped.
 */
package com.braravia.asiamalls.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QueueDetails {

    @JsonProperty("party_size")
    public String partySize;

    @JsonProperty("estTime")
    public String estTime;

    /**
     * A missing count key leaves the int at 0 rather than null, so an absent count and a real zero
     * look the same.
     */
    @JsonProperty("count")
    public int count;

    @JsonProperty("status")
    public String status;

    public QueueDetails() {
    }

    public int getCount() {
        return count;
    }

    public String getEstTime() {
        return estTime;
    }

    public String getPartySize() {
        return partySize;
    }

    public String getStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEstTime(String estTime) {
        this.estTime = estTime;
    }

    public void setPartySize(String partySize) {
        this.partySize = partySize;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
