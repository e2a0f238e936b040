/*
 * Carries the single integer promo_type from a promo-code reply. A missing key leaves 0.
 */
package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

public class PromoCodeResponseData {

    @SerializedName("promo_type")
    public int promoType;

    public int getPromoType() {
        return promoType;
    }

    public void setPromoType(int promoType) {
        this.promoType = promoType;
    }
}
