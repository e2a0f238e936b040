/*
 * Groups two arrays of BookingItem, one under bookings_queue and one under bookings_reservation.
 * Both arrays use the same item type, and the getters return the arrays themselves rather than
 * copies.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.IgnoreUnknown;
import j.a.a.a.PropertyName;

@IgnoreUnknown(ignoreUnknown = true)
public class BookingCreated {
    @PropertyName("bookings_queue")
    public BookingItem[] queues;
    @PropertyName("bookings_reservation")
    public BookingItem[] reservations;

    public BookingItem[] getQueues() {
        return queues;
    }

    public void setQueues(BookingItem[] queues) {
        this.queues = queues;
    }

    public BookingItem[] getReservations() {
        return reservations;
    }

    public void setReservations(BookingItem[] reservations) {
        this.reservations = reservations;
    }
}
