/*
 * Describes one preference step and its list of options. Fields are set directly or through
 * setters, and nothing here checks them against each other.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

import java.util.List;

@i_2(ignoreUnknown = true)
public class Preference {
    @m("description")
    public String description;
    public int id;
    /**
     * Nothing here enforces min_options ≤ max_options or checks the size of preferenceOptions
     * against them. For example, min 1 and max 3 with an empty list is stored as it is.
     */
    public int max_options;
    public int min_options;
    /**
     * The option list is keyed "interest_data", not by its field name, and it is null until set.
     * The getter returns the stored List itself, not a copy, so changes made through it affect
     * this object.
     */
    @m("interest_data")
    public List<PreferenceOption> preferenceOptions;
    @m("show_dialog")
    public boolean showDialog;
    @m("step")
    public String step;
    @m("title")
    public String title;

    public String getDescription() {
        return this.description;
    }

    public int getId() {
        return this.id;
    }

    public int getMax_options() {
        return this.max_options;
    }

    public int getMin_options() {
        return this.min_options;
    }

    public List<PreferenceOption> getPreferenceOptions() {
        return this.preferenceOptions;
    }

    public String getStep() {
        return this.step;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isShowDialog() {
        return this.showDialog;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMax_options(int max_options) {
        this.max_options = max_options;
    }

    public void setMin_options(int min_options) {
        this.min_options = min_options;
    }

    public void setPreferenceOptions(List<PreferenceOption> preferenceOptions) {
        this.preferenceOptions = preferenceOptions;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
