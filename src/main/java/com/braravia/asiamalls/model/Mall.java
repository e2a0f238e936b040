/*
 * Describes one mall: its id and names, images, size and capacity figures, address, opening
 * information, availability and parking-lot text, plus a selection flag. Almost all values are
 * strings. Every field except isSelected carries an annotation with a key string.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class Mall {

    /**
     * This is an Integer rather than an int, so it is null until set; compare ids with equals,
     * because boxed values outside the small cached range are separate objects under ==.
     */
    @m("id")
    public Integer id;

    @m("image_url")
    public String imageURL;

    /**
     * The Java names do not follow the annotation strings: name holds mall_full_name, mallKey
     * holds mall_name and fullName holds full_name, so check the annotation before choosing a
     * field.
     */
    @m("mall_full_name")
    public String name;

    /**
     * The size and capacity figures are strings, so any arithmetic or numeric sorting on them
     * needs parsing first.
     */
    @m("area_size")
    public String area_size;

    @m("car_capacity")
    public String carCapacity;

    @m("pax_capacity")
    public String paxCapacity;

    @m("address")
    public String address;

    @m("description")
    public String description;

    /**
     * The update time is kept as text; nothing here parses it into a time value.
     */
    @m("updated_at")
    public String updatedAt;

    @m("mall_name")
    public String mallKey;

    @m("weekday_info")
    public String weekdayInfo;

    @m("weekend_info")
    public String weekendInfo;

    @m("opening_hours")
    public String openingHours;

    /**
     * This is a primitive boolean, so a mall that was never set reads false, the same as an
     * explicit false.
     */
    @m("is_available")
    public boolean isAvailable;

    /**
     * The number of lots is stored as text, not as a number, and relatedLots is likewise a single
     * string.
     */
    @m("lots_available")
    public String lotsAvailable;

    @m("related_lots")
    public String relatedLots;

    @m("full_name")
    public String fullName;

    @m("key_name")
    public String keyName;

    @m("subtitle")
    public String subTitle;

    @m("thumbnail_url")
    public String thumbnailURL;

    /**
     * This is the only field without an annotation; it starts false and changes only through
     * setSelected or by direct assignment.
     */
    public boolean isSelected;

    /**
     * Leaves every field at its default: null for objects and false for both booleans.
     */
    public Mall() {}

    /**
     * Sets only name, which is the field annotated mall_full_name.
     */
    public Mall(String name) {
        this.name = name;
    }

    public Mall(String name, String imageURL) {
        this.name = name;
        this.imageURL = imageURL;
    }

    public String getAddress() {
        return address;
    }

    public String getArea_size() {
        return area_size;
    }

    public String getCarCapacity() {
        return carCapacity;
    }

    public String getDescription() {
        return description;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getId() {
        return id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getLotsAvailable() {
        return lotsAvailable;
    }

    public String getMallKey() {
        return mallKey;
    }

    public String getName() {
        return name;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getPaxCapacity() {
        return paxCapacity;
    }

    public String getRelatedLots() {
        return relatedLots;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getWeekdayInfo() {
        return weekdayInfo;
    }

    public String getWeekendInfo() {
        return weekendInfo;
    }

    /**
     * The getter is named like the field, but it is paired with setAvailable rather than
     * setIsAvailable.
     */
    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea_size(String area_size) {
        this.area_size = area_size;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setCarCapacity(String carCapacity) {
        this.carCapacity = carCapacity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setLotsAvailable(String lotsAvailable) {
        this.lotsAvailable = lotsAvailable;
    }

    public void setMallKey(String mallKey) {
        this.mallKey = mallKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public void setPaxCapacity(String paxCapacity) {
        this.paxCapacity = paxCapacity;
    }

    public void setRelatedLots(String relatedLots) {
        this.relatedLots = relatedLots;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWeekdayInfo(String weekdayInfo) {
        this.weekdayInfo = weekdayInfo;
    }

    public void setWeekendInfo(String weekendInfo) {
        this.weekendInfo = weekendInfo;
    }
}
