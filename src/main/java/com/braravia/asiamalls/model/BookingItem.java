/*
 * Holds one booking entry of the kind listed in BookingCreated's two arrays: contact details,
 * restaurant details, party size, notes, title and link. Each field uses the same key in Gson's
 * @SerializedName and in @PropertyName. Every accessor reads or writes its public field directly,
 * with no checks.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.IgnoreUnknown;
import j.a.a.a.PropertyName;

@IgnoreUnknown(ignoreUnknown = true)
public class BookingItem {
    /**
     * id and userId are ints. A missing or null value leaves 0, and a value Gson cannot read as an
     * int fails the whole parse.
     */
    @SerializedName("id") @PropertyName("id")
    public int id;
    /**
     * first_name, last_name, mobile_number and email are stored exactly as received; no format
     * check happens here.
     */
    @SerializedName("first_name") @PropertyName("first_name")
    public String firstName;
    @SerializedName("last_name") @PropertyName("last_name")
    public String lastName;
    @SerializedName("mobile_number") @PropertyName("mobile_number")
    public String mobileNumber;
    @SerializedName("email") @PropertyName("email")
    public String email;
    @SerializedName("restaurant_name") @PropertyName("restaurant_name")
    public String restaurantName;
    @SerializedName("restaurant_info") @PropertyName("restaurant_info")
    public String restaurantInfo;
    /**
     * The image URL is text only; nothing here loads or checks it.
     */
    @SerializedName("restaurant_image_url") @PropertyName("restaurant_image_url")
    public String restaurantImageURL;
    @SerializedName("restaurant_address") @PropertyName("restaurant_address")
    public String restaurantAddress;
    /**
     * booking_date is a String with no parsing, so its format is whatever the source sends.
     */
    @SerializedName("booking_date") @PropertyName("booking_date")
    public String bookingDate;
    /**
     * Adult and child counts are separate ints, each 0 when absent. No party total is stored; for
     * 2 adults and 1 child, callers must add them to get 3.
     */
    @SerializedName("number_adults") @PropertyName("number_adults")
    public int numberAdults;
    @SerializedName("number_children") @PropertyName("number_children")
    public int numberChildren;
    @SerializedName("notes") @PropertyName("notes")
    public String notes;
    @SerializedName("user_id") @PropertyName("user_id")
    public int userId;
    /**
     * queue_number is a String. Gson's String reading also accepts a JSON number, so 12 arrives as
     * "12", and text values fit as well.
     */
    @SerializedName("queue_number") @PropertyName("queue_number")
    public String queueNumber;
    @SerializedName("title") @PropertyName("title")
    public String title;
    @SerializedName("updated_at") @PropertyName("updated_at")
    public String updatedAt;
    /**
     * url_link is kept as given; it is not checked as a URL.
     */
    @SerializedName("url_link") @PropertyName("url_link")
    public String urlLink;
    /**
     * Like the other id-style text fields, this one is stored exactly as received.
     */
    @SerializedName("restaurant_chope_id") @PropertyName("restaurant_chope_id")
    public String restaurantChopeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getRestaurantInfo() {
        return restaurantInfo;
    }

    public void setRestaurantInfo(String restaurantInfo) {
        this.restaurantInfo = restaurantInfo;
    }

    public String getRestaurantImageURL() {
        return restaurantImageURL;
    }

    public void setRestaurantImageURL(String restaurantImageURL) {
        this.restaurantImageURL = restaurantImageURL;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public void setRestaurantAddress(String restaurantAddress) {
        this.restaurantAddress = restaurantAddress;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public int getNumberAdults() {
        return numberAdults;
    }

    /**
     * Accepts any int, including negatives; there is no range check.
     */
    public void setNumberAdults(int numberAdults) {
        this.numberAdults = numberAdults;
    }

    public int getNumberChildren() {
        return numberChildren;
    }

    public void setNumberChildren(int numberChildren) {
        this.numberChildren = numberChildren;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getQueueNumber() {
        return queueNumber;
    }

    public void setQueueNumber(String queueNumber) {
        this.queueNumber = queueNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public String getRestaurantChopeId() {
        return restaurantChopeId;
    }

    public void setRestaurantChopeId(String restaurantChopeId) {
        this.restaurantChopeId = restaurantChopeId;
    }
}
