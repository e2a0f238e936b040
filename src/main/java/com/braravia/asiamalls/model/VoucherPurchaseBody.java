/*
 * Wraps a list of VoucherPurchase entries in one object; the list reference is kept as given and
 * stays null until it is set.
 */
package com.braravia.asiamalls.model;

import java.util.List;

public class VoucherPurchaseBody {

    public List<VoucherPurchase> vouchersPurchase;

    public List<VoucherPurchase> getVouchersPurchase() {
        return vouchersPurchase;
    }

    public void setVouchersPurchase(List<VoucherPurchase> vouchersPurchase) {
        this.vouchersPurchase = vouchersPurchase;
    }
}
