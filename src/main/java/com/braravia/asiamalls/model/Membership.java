/*
 * Describes one entry of text, tagged with a Type from the nested enum, an optional bottom-padding
 * flag and an int asset. Each of the three constructors sets the text and the type, and at most
 * one adds either bottomPadding or asset. Any field a constructor does not set keeps its default
 * of false or 0.
 */
package com.braravia.asiamalls.model;

public class Membership {

    public String text;
    public Type type;
    public boolean bottomPadding;
    public int asset;

    /**
     * There are five kinds, from MAIN_TITLE to TEXT; code that switches on them must handle any
     * constant added here.
     */
    public enum Type {
        MAIN_TITLE,
        TITLE,
        POINT_TEXT,
        SUBTITLE,
        TEXT,
    }

    public Membership(String text, Type type) {
        this.text = text;
        this.type = type;
    }

    public Membership(String text, Type type, boolean bottomPadding) {
        this.text = text;
        this.type = type;
        this.bottomPadding = bottomPadding;
    }

    public Membership(int asset, String text, Type type) {
        this.asset = asset;
        this.text = text;
        this.type = type;
    }

    public int getAsset() {
        return asset;
    }

    public String getText() {
        return text;
    }

    public Type getType() {
        return type;
    }

    public boolean isBottomPadding() {
        return bottomPadding;
    }

    public void setAsset(int asset) {
        this.asset = asset;
    }

    public void setBottomPadding(boolean bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
