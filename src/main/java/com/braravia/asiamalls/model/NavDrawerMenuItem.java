/*
 * Describes one entry by its title, icon id, kind and a new-notification flag. The constructor
 * sets the first three; hasNewPushNotification starts false and changes only through its setter or
 * the public field.
 */
package com.braravia.asiamalls.model;

public class NavDrawerMenuItem {

    public int icon;
    public boolean hasNewPushNotification;
    public String title;
    public ITEM_TYPE itemType;

    public NavDrawerMenuItem(String title, int icon, ITEM_TYPE itemType) {
        this.title = title;
        this.icon = icon;
        this.itemType = itemType;
    }

    public int getIcon() {
        return icon;
    }

    public ITEM_TYPE getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasNewPushNotification() {
        return hasNewPushNotification;
    }

    public void setHasNewPushNotification(boolean hasNewPushNotification) {
        this.hasNewPushNotification = hasNewPushNotification;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setItemType(ITEM_TYPE itemType) {
        this.itemType = itemType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * There are only two kinds of item. The kind is chosen at construction and can later be
     * changed with setItemType.
     */
    public enum ITEM_TYPE {
        MENU_OPTION, SEPARATOR
    }
}
