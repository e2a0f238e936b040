/*
 * Holds one picture's fields under @m keys. All of them are Strings, so priority is text and sorts
 * as text ("10" comes before "9") unless it is parsed first.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class Picture {
    @m("alt")
    public String alt;
    /**
     * empty has no key annotation, getter or setter. Only the one-argument constructor sets it,
     * and that constructor leaves every other field null.
     */
    public String empty;
    @m("id")
    public String id;
    @m("priority")
    public String priority;
    /**
     * Unlike the other keys, "RestaurantUID" is capitalised.
     */
    @m("RestaurantUID")
    public String restaurantUID;
    @m("url")
    public String url;

    public Picture() {
    }

    public Picture(String empty) {
        this.empty = empty;
    }

    public String getAlt() {
        return this.alt;
    }

    public String getId() {
        return this.id;
    }

    public String getPriority() {
        return this.priority;
    }

    public String getRestaurantUID() {
        return this.restaurantUID;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setRestaurantUID(String restaurantUID) {
        this.restaurantUID = restaurantUID;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
