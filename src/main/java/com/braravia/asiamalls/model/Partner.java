/*
 * Gson-bound partner record of three Strings keyed by @SerializedName. multiplier stays text, so a
 * value such as "1.5" must be parsed by callers before use. Missing keys leave fields null.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class Partner {
    @SerializedName("description")
    public String description;
    @SerializedName("multiplier")
    public String multiplier;
    @SerializedName("name")
    public String name;

    public String getDescription() {
        return this.description;
    }

    public String getMultiplier() {
        return this.multiplier;
    }

    public String getName() {
        return this.name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMultiplier(String multiplier) {
        this.multiplier = multiplier;
    }

    public void setName(String name) {
        this.name = name;
    }

}
