package com.braravia.asiamalls.model;

/**
 * One category chip of a filter list: id, title, icon drawable name and whether it is chosen.
 */
public class Filter {

    public int id;
    public String title;
    public String iconName;
    public boolean selected;

    public Filter(int id, String title, String iconName, boolean selected) {
        this.id = id;
        this.title = title;
        this.iconName = iconName;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconName() {
        return iconName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
