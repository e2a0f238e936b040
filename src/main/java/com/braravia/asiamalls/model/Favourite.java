/*
 * Groups favourites under key tags: an object id and type plus four FavouriteItem arrays tagged
 * Promotion, Event, News and Blog. The tags differ from the field names: Promotion sits on
 * offerFavouriteItemList and Blog on articleFavouriteItemList, which matters when matching keys to
 * fields.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class Favourite {

    /**
     * objectId and objectType are ints, so an absent value reads as 0 and cannot be told apart
     * from a real 0.
     */
    @m(value = "object_id")
    public int objectId;
    @m(value = "object_type")
    public int objectType;
    /**
     * Each array stays null when its key is missing, and the getters return the array itself
     * rather than a copy, so callers check for null and avoid editing elements they do not own.
     */
    @m(value = "Promotion")
    public FavouriteItem[] offerFavouriteItemList;
    @m(value = "Event")
    public FavouriteItem[] eventFavouriteItemList;
    @m(value = "News")
    public FavouriteItem[] newsFavouriteItemList;
    @m(value = "Blog")
    public FavouriteItem[] articleFavouriteItemList;

    public FavouriteItem[] getArticleFavouriteItemList() {
        return articleFavouriteItemList;
    }

    public FavouriteItem[] getEventFavouriteItemList() {
        return eventFavouriteItemList;
    }

    public FavouriteItem[] getNewsFavouriteItemList() {
        return newsFavouriteItemList;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getObjectType() {
        return objectType;
    }

    public FavouriteItem[] getOfferFavouriteItemList() {
        return offerFavouriteItemList;
    }

    public void setArticleFavouriteItemList(FavouriteItem[] articleFavouriteItemList) {
        this.articleFavouriteItemList = articleFavouriteItemList;
    }

    public void setEventFavouriteItemList(FavouriteItem[] eventFavouriteItemList) {
        this.eventFavouriteItemList = eventFavouriteItemList;
    }

    public void setNewsFavouriteItemList(FavouriteItem[] newsFavouriteItemList) {
        this.newsFavouriteItemList = newsFavouriteItemList;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setOfferFavouriteItemList(FavouriteItem[] offerFavouriteItemList) {
        this.offerFavouriteItemList = offerFavouriteItemList;
    }
}
