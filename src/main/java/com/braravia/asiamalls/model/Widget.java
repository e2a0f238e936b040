/*
 * Describes one selectable widget, either as a settings list entry with title, description, icon
 * and selected flag, or as a home screen entry with offline and live data. The static helper saves
 * the chosen widget IDs through AppUtils. All fields are public and mutable, so any holder can
 * change them directly as well as through the setters.
 */
package com.braravia.asiamalls.model;

import android.content.Context;

import app.util.AppUtils;

public class Widget {

    /**
     * Starts false unless the five-argument constructor or setSelected sets it.
     */
    public boolean isSelected;

    public int id;
    public String title;
    public String description;
    public String iconName;
    public String imageURL;

    public String offlineData;
    public String liveData;
    public String homeTitle;
    public String homeIcon;

    public Widget() {
        super();
    }

    public Widget(int id, String title, String description, String iconName, boolean isSelected) {
        super();
        this.id = id;
        this.title = title;
        this.description = description;
        this.iconName = iconName;
        this.isSelected = isSelected;
    }

    /**
     * Same as the five-argument form, but isSelected stays false.
     */
    public Widget(int id, String title, String description, String iconName) {
        super();
        this.id = id;
        this.title = title;
        this.description = description;
        this.iconName = iconName;
    }

    /**
     * In this constructor iconName comes before title, unlike the other constructors, so swapped
     * arguments compile but land in the wrong fields. No constructor sets imageURL, so it is left
     * null.
     */
    public Widget(int id, String iconName, String title, String offlineData, String liveData, String homeTitle, String homeIcon, String description) {
        super();
        this.id = id;
        this.iconName = iconName;
        this.title = title;
        this.offlineData = offlineData;
        this.liveData = liveData;
        this.homeTitle = homeTitle;
        this.homeIcon = homeIcon;
        this.description = description;
    }

    /**
     * Calls AppUtils.clearShoppingInterests before saving the ID list, so every save does both, in
     * that order; the list string is passed on unchecked.
     */
    public static void saveWidgetSelection(Context context, String widgetIDList) {
        AppUtils.clearShoppingInterests(context);
        AppUtils.saveWidgetSelection(context, widgetIDList);
    }

    public String getDescription() {
        return description;
    }

    public String getHomeIcon() {
        return homeIcon;
    }

    public String getHomeTitle() {
        return homeTitle;
    }

    public String getIconName() {
        return iconName;
    }

    public int getId() {
        return id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getLiveData() {
        return liveData;
    }

    public String getOfflineData() {
        return offlineData;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHomeIcon(String homeIcon) {
        this.homeIcon = homeIcon;
    }

    public void setHomeTitle(String homeTitle) {
        this.homeTitle = homeTitle;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The only way to set imageURL, since no constructor takes it.
     */
    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setLiveData(String liveData) {
        this.liveData = liveData;
    }

    public void setOfflineData(String offlineData) {
        this.offlineData = offlineData;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
