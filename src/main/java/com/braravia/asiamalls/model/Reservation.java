/*
 * Carries one restaurant reservation in two forms: a short summary built by the four-argument
 * constructor, and a full form whose guest fields Jackson binds from snake_case keys. Date and
 * time appear twice, as plain strings and as selected OperationDateTime values, with the offered
 * choices held in two arrays; nothing here keeps these in step. It also holds a BookingReservation
 * and a BookingQueue reference, and skips unknown JSON keys.
 */
package com.braravia.asiamalls.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Reservation {

    /**
     * These four are the only fields the summary constructor sets; every other field stays null or
     * 0.
     */
    public String restaurantName;
    public String reservationDate;
    public String reservationTime;
    public String imageURL;

    /**
     * A missing id in the JSON leaves 0, so 0 cannot be told apart from an absent id.
     */
    public int id;
    public String description;
    /**
     * Jackson applies this key to the getTitle and setTitle pair as well, so the JSON name is
     * person_title while the Java accessors keep the name title.
     */
    @JsonProperty("person_title")
    public String title;
    @JsonProperty("first_name")
    public String firstName;
    @JsonProperty("last_name")
    public String lastName;
    /**
     * Fields without an annotation, such as countryCode, bind by their own field names.
     */
    public String countryCode;
    @JsonProperty("mobile_number")
    public String mobileNo;
    @JsonProperty("email")
    public String email;
    /**
     * The JSON key notes fills additionalRemarks, so renaming either side must keep this mapping.
     */
    @JsonProperty("notes")
    public String additionalRemarks;
    /**
     * Counts default to 0 and are not checked against any limit.
     */
    public int totalAdultsNo;
    public int totalChildrenNo;
    /**
     * Separate from the reservationDate and reservationTime strings; setting one pair never
     * updates the other.
     */
    public OperationDateTime selectedReservationDate;
    public OperationDateTime selectedReservationTime;

    /**
     * Setters store the given array reference without copying, so later edits to the caller's
     * array show up here.
     */
    public OperationDateTime[] availableDates;
    public OperationDateTime[] availableTimes;

    public BookingReservation bookingReservation;
    public BookingQueue bookingQueue;

    /**
     * Jackson creates the instance through this constructor before filling fields; it leaves every
     * field unset.
     */
    public Reservation() {
    }

    public String getAdditionalRemarks() {
        return additionalRemarks;
    }

    public OperationDateTime[] getAvailableDates() {
        return availableDates;
    }

    public OperationDateTime[] getAvailableTimes() {
        return availableTimes;
    }

    public BookingQueue getBookingQueue() {
        return bookingQueue;
    }

    public BookingReservation getBookingReservation() {
        return bookingReservation;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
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

    public String getReservationDate() {
        return reservationDate;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public OperationDateTime getSelectedReservationDate() {
        return selectedReservationDate;
    }

    public OperationDateTime getSelectedReservationTime() {
        return selectedReservationTime;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalAdultsNo() {
        return totalAdultsNo;
    }

    public int getTotalChildrenNo() {
        return totalChildrenNo;
    }

    public void setAdditionalRemarks(String additionalRemarks) {
        this.additionalRemarks = additionalRemarks;
    }

    public void setAvailableDates(OperationDateTime[] availableDates) {
        this.availableDates = availableDates;
    }

    public void setAvailableTimes(OperationDateTime[] availableTimes) {
        this.availableTimes = availableTimes;
    }

    public void setBookingQueue(BookingQueue bookingQueue) {
        this.bookingQueue = bookingQueue;
    }

    public void setBookingReservation(BookingReservation bookingReservation) {
        this.bookingReservation = bookingReservation;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setSelectedReservationDate(OperationDateTime selectedReservationDate) {
        this.selectedReservationDate = selectedReservationDate;
    }

    public void setSelectedReservationTime(OperationDateTime selectedReservationTime) {
        this.selectedReservationTime = selectedReservationTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalAdultsNo(int totalAdultsNo) {
        this.totalAdultsNo = totalAdultsNo;
    }

    public void setTotalChildrenNo(int totalChildrenNo) {
        this.totalChildrenNo = totalChildrenNo;
    }

    /**
     * Builds the summary form for listing; guest details, counts and booking references remain
     * null or 0.
     */
    public Reservation(String restaurantName, String reservationDate, String reservationTime, String imageURL) {
        this.restaurantName = restaurantName;
        this.reservationDate = reservationDate;
        this.reservationTime = reservationTime;
        this.imageURL = imageURL;
    }
}
