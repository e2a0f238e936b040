/*
 * Describes one interest as an id and a description. Each field carries both a Gson annotation and
 * a second annotation with the same key. The static helper clears the stored shopping interests
 * through AppUtils, saves one PreferenceOption for each given interest, and then logs how many are
 * stored.
 */
package com.braravia.asiamalls.model;

import android.content.Context;
import android.util.Log;

import app.util.AppUtils;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class Interest {

    @m("id")
    @SerializedName("id")
    public String id;

    @m("description")
    @SerializedName("description")
    public String description;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static void saveInterestSelection(Context context, Interest[] interests) {
        // Clearing first leaves the stored set equal to exactly this selection; an empty array
        // leaves it empty.
        AppUtils.clearShoppingInterests(context);
        Log.d("###", "save interest: " + interests.length);
        if (interests.length > 0) {
            int id;
            for (Interest inter : interests) {
                // Integer.valueOf throws NumberFormatException on a null or non-numeric id, so
                // every id must be a whole number; for example, "12" is saved as 12.
                id = Integer.valueOf(inter.getId());
                AppUtils.saveShoppingInterest(context, new PreferenceOption(id));
                Log.d("###", "id: " + inter.getId());
            }
        }
        Log.d("###intereset: ",
            "Size: " + AppUtils.getShoppingInterests(context).size());
    }
}
