/*
 * Plain holder for a parking entry with no binding annotations. The three constructors fill
 * different fields: one built from a title and details has a null name, and one built from a name
 * has null title and details.
 */
package com.braravia.asiamalls.model;

public class ParkingLot {
    public String carparkTypeTitle;
    public String details;
    public String name;

    /**
     * Leaves all three fields null until the setters run.
     */
    public ParkingLot() {

    }

    public ParkingLot(String carparkTypeTitle, String details) {
        this.carparkTypeTitle = carparkTypeTitle;
        this.details = details;
    }

    public ParkingLot(String name) {
        this.name = name;
    }

    public String getCarparkTypeTitle() {
        return this.carparkTypeTitle;
    }

    public String getDetails() {
        return this.details;
    }

    public String getName() {
        return this.name;
    }

    public void setCarparkTypeTitle(String carparkTypeTitle) {
        this.carparkTypeTitle = carparkTypeTitle;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setName(String name) {
        this.name = name;
    }

}
