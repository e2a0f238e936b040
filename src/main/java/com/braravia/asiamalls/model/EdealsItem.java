/*
 * Gson-mapped deal record that can hold a grouped list of further EdealsItem deals.
 * getAvailableMallList and isAvailableToAllMall derive a mall from the voucher code through
 * SdkUtil.getMallName. getAvailableMallList also writes that mall into mallName on this item and
 * on each grouped item, so calling it changes state. getMallFullList flattens this item and its
 * grouped list one level deep.
 */
package com.braravia.asiamalls.model;

import app.util.AppUtils;
import app.tracking.SdkUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EdealsItem {

    /**
     * id maps to an int, so an absent key reads as 0.
     */
    @SerializedName(value = "id")
    public int itemId;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "imageLink")
    public String imageLink;

    @SerializedName(value = "VoucherCode")
    public String voucherCode;

    @SerializedName(value = "mall_name")
    public String mallName;

    @SerializedName(value = "type")
    public String type;
    @SerializedName(value = "points")
    public int points;

    @SerializedName(value = "terms")
    public String terms;

    @SerializedName(value = "description")
    public String description;

    /**
     * issuanceLimit is an int and defaults to 0 when the key is missing.
     */
    @SerializedName(value = "issuanceLimit")
    public int issuanceLimit;

    @SerializedName("remarks")
    public String remarks;

    @SerializedName("grouped")
    public ArrayList<EdealsItem> grouped;

    /**
     * Collects malls in order, this item first and then grouped items in list order. Items whose
     * code AppUtils.isBlank reports blank add nothing, and repeats are kept. The result can be
     * shorter than getMallFullList or hold duplicates.
     */
    public ArrayList<String> getAvailableMallList() {
        ArrayList<String> mallList = new ArrayList<>();
        ArrayList<EdealsItem> groupedArrayList = getGrouped();

        // The mall is identified by the last dash-separated part of the voucher code
        String evoucherId = getVoucherCode();
        if (!AppUtils.isBlank(evoucherId)) {
            // A code such as EV-10-KLG splits into EV, 10 and KLG, so KLG goes to getMallName; a
            // code with no dash is passed whole.
            String[] split = evoucherId.split("-");
            String mall = SdkUtil.getMallName(split[split.length - 1]);
            mallList.add(mall);
            // Overwrites any value read from mall_name with the derived one.
            setMallName(mall);
        }


        if (groupedArrayList != null && groupedArrayList.size() > 0) {
            // Only one level is visited; grouped lists inside grouped items are not walked.
            for (EdealsItem edealsItem : groupedArrayList) {
                String evoucherId1 = edealsItem.getVoucherCode();
                if (!AppUtils.isBlank(evoucherId1)) {
                    String[] split1 = evoucherId1.split("-");
                    String mall1 = SdkUtil.getMallName(split1[split1.length - 1]);
                    mallList.add(mall1);
                    edealsItem.setMallName(mall1);
                }
            }

        }

        return mallList;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<EdealsItem> getGrouped() {
        return grouped;
    }

    public String getImageLink() {
        return imageLink;
    }

    public int getIssuanceLimit() {
        return issuanceLimit;
    }

    public int getItemId() {
        return itemId;
    }

    /**
     * Returns this item followed by its grouped items, so the list always has at least one
     * element. A null or empty grouped list yields just this item.
     */
    public ArrayList<EdealsItem> getMallFullList() {
        ArrayList<EdealsItem> mallList = new ArrayList<>();
        ArrayList<EdealsItem> groupedArrayList = getGrouped();
        mallList.add(this);
        if (groupedArrayList != null && groupedArrayList.size() > 0)
            mallList.addAll(groupedArrayList);
        return mallList;
    }

    public String getMallName() {
        return mallName;
    }

    public int getPoints() {
        return points;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTerms() {
        return terms;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    /**
     * True only when the code is non-blank and getMallName returns a value isBlank reports blank.
     * A blank code gives false. Grouped items are not consulted and mallName is not written.
     */
    public boolean isAvailableToAllMall() {
        String evoucherId = getVoucherCode();
        if (!AppUtils.isBlank(evoucherId)) {
            String[] split = evoucherId.split("-");
            String mall = SdkUtil.getMallName(split[split.length - 1]);
            return AppUtils.isBlank(mall);


        }
        return false;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGrouped(ArrayList<EdealsItem> grouped) {
        this.grouped = grouped;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setIssuanceLimit(int issuanceLimit) {
        this.issuanceLimit = issuanceLimit;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
