/*
 * Adds a nested QueueInfo object, keyed queue_info, to the restaurant fields inherited from
 * Booking.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.IgnoreUnknown;
import j.a.a.a.PropertyName;

@IgnoreUnknown(ignoreUnknown = true)
public class BookingQueue extends Booking {
    @PropertyName("queue_info")
    public QueueInfo queueInfo;

    public QueueInfo getQueueInfo() {
        return queueInfo;
    }

    public void setQueueInfo(QueueInfo queueInfo) {
        this.queueInfo = queueInfo;
    }
}
