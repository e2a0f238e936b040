/*
 * Gson model for a transition notice: a message, blackout and shutdown dates kept as unparsed
 * strings, and a phase number.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class Transition {

    @SerializedName("blackout_date")
    public String blackoutDate;

    @SerializedName("message")
    public String message;

    @SerializedName("shutdown_date")
    public String shutdownDate;

    /**
     * An int, so it stays 0 when the key is missing from the payload, and callers cannot tell an
     * absent phase from an actual phase 0.
     */
    @SerializedName("transition_phase")
    public int transitionPhase;

    public String getBlackoutDate() {
        return blackoutDate;
    }

    public String getMessage() {
        return message;
    }

    public String getShutdownDate() {
        return shutdownDate;
    }

    public int getTransitionPhase() {
        return transitionPhase;
    }

    public void setBlackoutDate(String blackoutDate) {
        this.blackoutDate = blackoutDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShutdownDate(String shutdownDate) {
        this.shutdownDate = shutdownDate;
    }

    public void setTransitionPhase(int transitionPhase) {
        this.transitionPhase = transitionPhase;
    }
}
