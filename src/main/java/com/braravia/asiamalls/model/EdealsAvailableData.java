/*
 * Gson-mapped container for one plain deals list, three featured lists (amperkz_featured,
 * home_featured, edeal_featured) and a list of category strings. The getters hand back the stored
 * ArrayList itself, so a caller that adds or removes elements changes this object.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EdealsAvailableData {

    /**
     * A key missing from the JSON leaves its list null rather than empty, so callers check for
     * null before iterating any of these lists.
     */
    @SerializedName(value = "deals")
    public ArrayList<EdealsItem> deals;
    @SerializedName(value = "amperkz_featured")
    public ArrayList<EdealsItem> amperkzFeatured;
    @SerializedName(value = "category")
    public ArrayList<String> category;

    @SerializedName("home_featured")
    public ArrayList<EdealsItem> homeFeatured;

    @SerializedName("edeal_featured")
    public ArrayList<EdealsItem> edealFeatured;

    public ArrayList<EdealsItem> getAmperkzFeatured() {
        return amperkzFeatured;
    }

    public ArrayList<String> getCategory() {
        return category;
    }

    public ArrayList<EdealsItem> getDeals() {
        return deals;
    }

    public ArrayList<EdealsItem> getEdealFeatured() {
        return edealFeatured;
    }

    public ArrayList<EdealsItem> getHomeFeatured() {
        return homeFeatured;
    }

    public void setAmperkzFeatured(ArrayList<EdealsItem> amperkzFeatured) {
        this.amperkzFeatured = amperkzFeatured;
    }

    public void setCategory(ArrayList<String> category) {
        this.category = category;
    }

    public void setDeals(ArrayList<EdealsItem> deals) {
        this.deals = deals;
    }

    public void setEdealFeatured(ArrayList<EdealsItem> edealFeatured) {
        this.edealFeatured = edealFeatured;
    }

    public void setHomeFeatured(ArrayList<EdealsItem> homeFeatured) {
        this.homeFeatured = homeFeatured;
    }


}
