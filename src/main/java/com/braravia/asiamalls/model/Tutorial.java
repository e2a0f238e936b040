/*
 * Plain Serializable holder for one tutorial entry: two int ids, a title, a description and an
 * image resource name. It has no payload annotations and no explicit constructor, so values go in
 * through the setters.
 */
package com.braravia.asiamalls.model;

public class Tutorial implements java.io.Serializable {

    public int assetId;

    public String description;

    /**
     * id and assetId are separate ints, and nothing here ties one to the other.
     */
    public int id;

    /**
     * The image is named by a string rather than held as a numeric resource id.
     */
    public String imageResourceName;

    public String title;

    public int getAssetId() {
        return assetId;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImageResourceName() {
        return imageResourceName;
    }

    public String getTitle() {
        return title;
    }

    public void setAssetId(int assetId) {
        this.assetId = assetId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageResourceName(String imageResourceName) {
        this.imageResourceName = imageResourceName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
