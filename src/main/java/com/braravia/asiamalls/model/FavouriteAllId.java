/*
 * Holds two Integer arrays of favourite ids tagged blog and happening. Boxed Integer elements can
 * be null, so unboxing one to int without a check throws NullPointerException.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class FavouriteAllId {

    @m(value = "blog")
    public Integer[] blogFavouriteIds;

    @m(value = "happening")
    public Integer[] happeningFavouriteIds;

    public Integer[] getBlogFavouriteIds() {
        return blogFavouriteIds;
    }

    public Integer[] getHappeningFavouriteIds() {
        return happeningFavouriteIds;
    }

    public void setBlogFavouriteIds(Integer[] blogFavouriteIds) {
        this.blogFavouriteIds = blogFavouriteIds;
    }

    public void setHappeningFavouriteIds(Integer[] happeningFavouriteIds) {
        this.happeningFavouriteIds = happeningFavouriteIds;
    }
}
