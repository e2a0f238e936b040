package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

/**
 * One answer of a preference question (read from the questionnaire asset); the image is a
 * drawable name.
 */
public class PreferenceOption {

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("image")
    public String image;

    @SerializedName("selected")
    public boolean selected;

    public PreferenceOption(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
