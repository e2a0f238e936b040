/*
 * Holds a single receipt image URL string, read and written through a plain getter and setter.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;

@i_2(ignoreUnknown = true)
public class IColumn {

    public String receipt_image_url;

    public String getReceipt_image_url() {
        return receipt_image_url;
    }

    public void setReceipt_image_url(String receipt_image_url) {
        this.receipt_image_url = receipt_image_url;
    }
}
