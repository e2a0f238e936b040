/*
 * Extends BaseItem with an int imageResources field. Its three-argument constructor passes
 * straight to BaseItem's, so no type id is set.
 */
package com.braravia.asiamalls.model;

public class CarParkItem extends BaseItem {
    public int imageResources;

    public int getImageResources() {
        return imageResources;
    }

    public void setImageResources(int imageResources) {
        this.imageResources = imageResources;
    }

    public CarParkItem() {
    }

    public CarParkItem(String title, String postedAt, String imageURL) {
        super(title, postedAt, imageURL);
    }
}
