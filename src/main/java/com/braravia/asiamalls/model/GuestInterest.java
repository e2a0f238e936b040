/*
 * Pairs an interest value with a player id, both kept as strings and set together by the
 * constructor. Each field carries an annotation with its own key string.
 */
package com.braravia.asiamalls.model;

import android.util.Log;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class GuestInterest {

    @m("interest")
    public String interests;

    @m("player_id")
    public String playerId;

    public GuestInterest(String interests, String playerId) {
        this.interests = interests;
        this.playerId = playerId;

        // Writes the player id to the debug log under the tag ### each time an object is built.
        Log.d("###", playerId);
    }

    public String getInterests() {
        return interests;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }
}
