/*
 * Holds a voucher redemption in two disjoint shapes. One constructor fills the Jackson-mapped
 * voucher_id, voucher_quantity and voucher_title fields, and the other fills the display fields
 * imageUrl, vouchr, mall and point. Whichever group a constructor skips stays null, or 0 for
 * point, until its setters run. Unknown JSON keys are ignored.
 */
package com.braravia.asiamalls.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Redeem {

    /**
     * imageUrl, vouchr, mall and point carry no annotation, so Jackson matches them by their own
     * names.
     */
    public String imageUrl;
    public String vouchr;
    public String mall;
    /**
     * Only point is numeric; voucherQuantity stays a string as read from voucher_quantity.
     */
    public int point;

    @JsonProperty("voucher_id")
    public String voucherID;

    @JsonProperty("voucher_quantity")
    public String voucherQuantity;

    @JsonProperty("voucher_title")
    public String voucherTitle;

    /**
     * Leaves imageUrl, vouchr and mall null and point 0.
     */
    public Redeem(String voucherID, String voucherQuantity, String voucherTitle) {
        this.voucherID = voucherID;
        this.voucherQuantity = voucherQuantity;
        this.voucherTitle = voucherTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMall() {
        return mall;
    }

    public int getPoint() {
        return point;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public String getVoucherQuantity() {
        return voucherQuantity;
    }

    public String getVoucherTitle() {
        return voucherTitle;
    }

    public String getVouchr() {
        return vouchr;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    public void setVoucherQuantity(String voucherQuantity) {
        this.voucherQuantity = voucherQuantity;
    }

    public void setVoucherTitle(String voucherTitle) {
        this.voucherTitle = voucherTitle;
    }

    public void setVouchr(String vouchr) {
        this.vouchr = vouchr;
    }

    /**
     * Leaves voucherID, voucherQuantity and voucherTitle null.
     */
    public Redeem(String imageUrl, String vouchr, String mall, int point) {
        this.imageUrl = imageUrl;
        this.vouchr = vouchr;
        this.mall = mall;
        this.point = point;
    }
}
