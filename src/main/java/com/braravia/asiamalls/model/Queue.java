/*
 * Carries one party's queue entry as a mutable holder: contact details, head counts, seating
 * wishes, and the restaurant name and image shown with it. Every field is public and also
 * reachable through plain getters and setters, so writes can bypass the setters. No member checks
 * values or links one field to another, and the class has no serialization annotations.
 */
package com.braravia.asiamalls.model;

public class Queue {

    public String title;
    public String firstName;
    public String lastName;
    public String countryCode;
    public String mobileNo;
    public String email;
    /**
     * Head counts are plain ints with no range check; a default-built instance holds 0 adults and
     * 0 children, and nothing stops negative values.
     */
    public int noOfAdults;
    public int noOfChildren;
    /**
     * shareTable, needBabyChairs, everyoneHere and smokingArea are false after the no-argument
     * constructor until set.
     */
    public boolean shareTable;
    public boolean needBabyChairs;
    /**
     * Kept apart from needBabyChairs: setting one never changes the other, so a count above 0 can
     * sit beside needBabyChairs false.
     */
    public int numberOfBabyChairs;
    /**
     * An int code stored exactly as given; this class gives it no meaning and applies no range.
     */
    public int seatPreference;
    public boolean everyoneHere;
    public boolean smokingArea;

    /**
     * restaurantName and imageURL are not parameters of the full constructor, so they stay null
     * there until their setters run.
     */
    public String restaurantName;
    public String imageURL;

    /**
     * Leaves strings null, ints 0 and booleans false; fill the fields through setters afterwards.
     */
    public Queue() {
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getNoOfAdults() {
        return noOfAdults;
    }

    public int getNoOfChildren() {
        return noOfChildren;
    }

    public int getNumberOfBabyChairs() {
        return numberOfBabyChairs;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public int getSeatPreference() {
        return seatPreference;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEveryoneHere() {
        return everyoneHere;
    }

    public boolean isNeedBabyChairs() {
        return needBabyChairs;
    }

    public boolean isShareTable() {
        return shareTable;
    }

    public boolean isSmokingArea() {
        return smokingArea;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEveryoneHere(boolean everyoneHere) {
        this.everyoneHere = everyoneHere;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNeedBabyChairs(boolean needBabyChairs) {
        this.needBabyChairs = needBabyChairs;
    }

    public void setNoOfAdults(int noOfAdults) {
        this.noOfAdults = noOfAdults;
    }

    public void setNoOfChildren(int noOfChildren) {
        this.noOfChildren = noOfChildren;
    }

    public void setNumberOfBabyChairs(int numberOfBabyChairs) {
        this.numberOfBabyChairs = numberOfBabyChairs;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setSeatPreference(int seatPreference) {
        this.seatPreference = seatPreference;
    }

    public void setShareTable(boolean shareTable) {
        this.shareTable = shareTable;
    }

    public void setSmokingArea(boolean smokingArea) {
        this.smokingArea = smokingArea;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the 14 booking fields in parameter order. Neighbouring parameters often share a type,
     * such as noOfAdults and noOfChildren or shareTable and needBabyChairs, so swapped arguments
     * still compile. Example: passing 2 then 1 for the two counts gives noOfAdults 2 and
     * noOfChildren 1.
     */
    public Queue(String title, String firstName, String lastName, String countryCode, String mobileNo,
                 String email, int noOfAdults, int noOfChildren, boolean shareTable,
                 boolean needBabyChairs, int numberOfBabyChairs, int seatPreference,
                 boolean everyoneHere, boolean smokingArea) {
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.countryCode = countryCode;
        this.mobileNo = mobileNo;
        this.email = email;
        this.noOfAdults = noOfAdults;
        this.noOfChildren = noOfChildren;
        this.shareTable = shareTable;
        this.needBabyChairs = needBabyChairs;
        this.numberOfBabyChairs = numberOfBabyChairs;
        this.seatPreference = seatPreference;
        this.everyoneHere = everyoneHere;
        this.smokingArea = smokingArea;
    }
}
