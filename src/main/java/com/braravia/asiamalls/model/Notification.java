/*
 * Represents one notification as mutable public fields. Gson binds them through the
 * @SerializedName keys, and each field also carries a matching @m key. A nested NotificationStory
 * holds the linked story when one is present. The getters and setters only read and write single
 * fields.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class Notification {
    @SerializedName("custom_external_url")
    @m("custom_external_url")
    public String customExternalURL;
    @SerializedName("custom_image_url")
    @m("custom_image_url")
    public String customImageURL;
    @SerializedName("description")
    @m("description")
    public String description;
    /**
     * id is a primitive int, so when the key is absent after Gson binding it stays 0 rather than
     * null. That 0 cannot be told apart from a real id of 0.
     */
    @SerializedName("id")
    @m("id")
    public int id;
    @m("message")
    public String message;
    @SerializedName("redirect_type")
    @m("redirect_type")
    public String redirectType;
    /**
     * The nested story stays null when its key is missing. setStory does not update storyId or
     * storyType, which are separate fields.
     */
    @SerializedName("story")
    @m("story")
    public NotificationStory story;
    @SerializedName("story_id")
    @m("story_id")
    public String storyId;
    @SerializedName("story_type")
    @m("story_type")
    public String storyType;
    @SerializedName("title")
    @m("title")
    public String title;
    @SerializedName("updated_at")
    @m("updated_at")
    public String updatedAt;
    /**
     * isHidden defaults to false when the key is absent. It is read through isHidden() and written
     * through setHidden(boolean).
     */
    @SerializedName("is_hidden")
    @m("is_hidden")
    public boolean isHidden;

    public String getCustomExternalURL() {
        return this.customExternalURL;
    }

    public String getCustomImageURL() {
        return this.customImageURL;
    }

    public String getDescription() {
        return this.description;
    }

    public int getId() {
        return this.id;
    }

    public String getMessage() {
        return this.message;
    }

    public String getRedirectType() {
        return this.redirectType;
    }

    public NotificationStory getStory() {
        return this.story;
    }

    public String getStoryId() {
        return this.storyId;
    }

    public String getStoryType() {
        return this.storyType;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public boolean isHidden() {
        return this.isHidden;
    }

    public void setCustomExternalURL(String customExternalURL) {
        this.customExternalURL = customExternalURL;
    }

    public void setCustomImageURL(String customImageURL) {
        this.customImageURL = customImageURL;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The bare field name still assigns this object's isHidden, because the parameter is named
     * hidden and does not shadow it.
     */
    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public void setStory(NotificationStory story) {
        this.story = story;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public void setStoryType(String storyType) {
        this.storyType = storyType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
