package com.braravia.asiamalls.model;

/**
 * One sort order of the promotion list: id ("0" to "5"), title, icon drawable and whether it is
 * the chosen one.
 */
public class PromotionFilter {

    public String id;
    public String title;
    public int imageUrl;
    public boolean selected;

    public PromotionFilter(String id, String title, int imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImageUrl() {
        return imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
