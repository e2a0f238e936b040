/*
 * Holds app version data read from JSON via Gson, where @SerializedName ties each field to its
 * key. forced is a plain boolean and stays false when unset. The only constructor takes version
 * and build, so latest stays null until it is set.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.PropertyName;
import j.a.a.a.IgnoreUnknown;

@IgnoreUnknown(ignoreUnknown = true)
public class Version {

    @SerializedName("forced")
    public boolean forced;

    @SerializedName("latest")
    public String latest;

    @SerializedName("build")
    @PropertyName("build")
    public String build;

    @SerializedName("version")
    @PropertyName("version")
    public String version;

    /**
     * Arguments go version first, then build; swapping them still compiles but stores each value
     * in the other field.
     */
    public Version(String version, String build) {
        super();
        this.build = build;
        this.version = version;
    }

    public String getBuild() {
        return build;
    }

    public String getLatest() {
        return latest;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForced() {
        return forced;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setLatest(String latest) {
        this.latest = latest;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
