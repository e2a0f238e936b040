/*
 * Holds one store's data, plus two static helpers that build per-mall store lists out of the
 * application-wide list kept on DataController. Every field except mallName, rowType and
 * parentHeaderRow carries both a Gson SerializedName and an @m key with the same text; those three
 * are filled in code. Both helpers walk DataController.storeList, keep the stores whose mall id
 * fits, write a display mall name onto each kept store, and sort the kept stores by name ignoring
 * case. Only refreshSingletonSelectedStores writes its result back through setSelectedStores; the
 * by-mall variant just returns its list.
 */
package com.braravia.asiamalls.model;

import android.content.Context;

import app.util.AppUtils;

import com.braravia.asiamalls.DataController;

import j.a.a.a.i_2;
import j.a.a.a.m;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/*
 * Model - Store
 */
@i_2(ignoreUnknown=true)
public class Store extends BaseSearchInfo {

    @com.google.gson.annotations.SerializedName("contact_number")
    @m("contact_number")
    public String contactNo;

    @com.google.gson.annotations.SerializedName("description")
    @m("description")
    public String description;

    @com.google.gson.annotations.SerializedName("dining_category")
    @m("dining_category")
    public String diningCategory;

    @com.google.gson.annotations.SerializedName("dining_category_ids")
    @m("dining_category_ids")
    public String diningCategoryIds;

    @com.google.gson.annotations.SerializedName("image_url")
    @m("image_url")
    public String imageURL;

    /**
     * Kept as an int rather than a boolean, like isHalal and isVoucherAccepted below. The
     * is-prefixed getters return the raw number, so callers compare it themselves.
     */
    @com.google.gson.annotations.SerializedName("is_evoucher_accepted")
    @m("is_evoucher_accepted")
	public int isEvoucherAccepted;

    @com.google.gson.annotations.SerializedName("is_halal")
    @m("is_halal")
    public int isHalal;

    @com.google.gson.annotations.SerializedName("is_voucher_accepted")
    @m("is_voucher_accepted")
	public int isVoucherAccepted;

    @com.google.gson.annotations.SerializedName("key")
    @m("key")
    public String key;

    /**
     * Boxed Integer, so it can hold null when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("mall_id")
    @m("mall_id")
    public Integer mallId;

    /**
     * Has no payload key. The two static helpers fill it in, and they overwrite it on the shared
     * Store instances each time they keep this store.
     */
    public String mallName;

    @com.google.gson.annotations.SerializedName("micello_id")
    @m("micello_id")
    public String micelloId;

    @com.google.gson.annotations.SerializedName("opening_hour")
    @m("opening_hour")
	public String openingHour;

    @com.google.gson.annotations.SerializedName("outlet_id")
    @m("outlet_id")
    public String outletId;

    /**
     * Has no payload key; it is set by the three-argument constructor or by setRowType.
     */
    public int rowType;

    @com.google.gson.annotations.SerializedName("profile_image_featured_FB")
    @m("profile_image_featured_FB")
    public String profileImgFeaturedFB;

    @com.google.gson.annotations.SerializedName("profile_image_others_in")
    @m("profile_image_others_in")
    public String profileImgOthersIn;

    @com.google.gson.annotations.SerializedName("profile_image_promotion")
    @m("profile_image_promotion")
    public String profileImgPromotion;

    /**
     * Related store ids arrive as one string and are not split or parsed anywhere in this class.
     */
    @com.google.gson.annotations.SerializedName("related_stores_id")
    @m("related_stores_id")
    public String relatedStoreIdsStr;

    @com.google.gson.annotations.SerializedName("services_category_ids")
    @m("services_category_ids")
    public String servicesCategoryIds;

    @com.google.gson.annotations.SerializedName("location_lot")
    @m("location_lot")
	public String shopLotNo;

    @com.google.gson.annotations.SerializedName("store_category")
    @m("store_category")
    public String storeCategory;

    @com.google.gson.annotations.SerializedName("store_category_ids")
    @m("store_category_ids")
    public String storeCategoryIds;

    @com.google.gson.annotations.SerializedName("store_id")
    @m("store_id")
    public String storeId;

    @com.google.gson.annotations.SerializedName("umbraco_id")
    @m("umbraco_id")
    public long umbracoId;

    @com.google.gson.annotations.SerializedName("umbraco_key")
    @m("umbraco_key")
    public String umbracoKey;

    @com.google.gson.annotations.SerializedName("voucher_text")
    @m("voucher_text")
    public String voucherText;

    @com.google.gson.annotations.SerializedName("website_url")
    @m("website_url")
    public String websiteUrl;

    /**
     * Another Store that this row points to as its header. It is given by the three-argument
     * constructor and stays null for instances from the no-argument constructor until
     * setParentHeaderRow is called.
     */
    public Store parentHeaderRow;

    /**
     * Rebuilds the selected-store list from DataController.storeList for the mall returned by
     * AppUtils.getSelectedMall, then stores it on DataController. A null or empty source list
     * skips all of this: it returns a new empty list and does not call setSelectedStores, so the
     * previous selection stays. The returned list holds the same Store objects as the source list,
     * not copies, and each kept store's mallName is overwritten as a side effect.
     */
    public static List<Store> refreshSingletonSelectedStores(Context context) {
        // The application context is cast to DataController, so the app's Application class must
        // be DataController or this throws a ClassCastException.
        List<Store> singletonStoreList = ((DataController) context.getApplicationContext()).storeList;
        List<Store> selectedStoreList = new ArrayList<>();
        if (singletonStoreList != null && singletonStoreList.size() > 0) {
            // first get the selected mall
            Iterator<Store> storeIterator = singletonStoreList.iterator();
            // Looked up once, before the loop; a null result means no mall is selected and
            // switches the loop to keeping every store.
            Mall selectedMall = AppUtils.getSelectedMall(context);
            // loop through all the stores and filter only the ones with selected mall id
            while (storeIterator.hasNext()) {
                Store store = storeIterator.next();
                // With a mall selected, only stores whose mall id equals the selected id are kept;
                // for example, selected id 3 keeps stores with mallId 3 and drops those with
                // mallId 4. With none selected, every store is kept.
                if (selectedMall != null) {
                    if (selectedMall.getId() == store.getMallId()) {
                        store.setMallName(selectedMall.getFullName());
                        selectedStoreList.add(store);
                    }
                } else {
                    // Labels each store with its own mall's full name, looked up in mallsById by
                    // the store's mall id, or with an empty string when that map is null or empty.
                    store.setMallName(((DataController) context.getApplicationContext()).mallsById != null && !((DataController)context.getApplicationContext()).mallsById.isEmpty() ? ((DataController)context.getApplicationContext()).mallsById.get(store.getMallId()).getFullName() : "");
                    selectedStoreList.add(store);
                }
            }

            // now the list is recreated, it is time to sort them based on store name
            Collections.sort(selectedStoreList, new Comparator<Store>() {
                public int compare(Store o1, Store o2) {
                    // Case-insensitive name order: "zara", "Adidas", "apple" sort to "Adidas",
                    // "apple", "zara". Collections.sort is stable, so names that differ only in
                    // case keep their list order.
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            });

            ((DataController) context.getApplicationContext()).setSelectedStores(selectedStoreList);
        }

        return selectedStoreList;
    }

    /**
     * Builds a store list for the given mall id without reading the selected mall and without
     * changing DataController's stored selection. Both branches keep only stores whose mall id
     * equals mallId and differ only in the label. A null or empty source list yields an empty
     * list.
     */
    public static List<Store> refreshSingletonSelectedStoresByMall(Context context, int mallId) {
        List<Store> singletonStoreList = ((DataController)context.getApplicationContext()).storeList;
        List<Store> selectedStoreList = new ArrayList<>();
        if (singletonStoreList!=null && singletonStoreList.size()>0) {
            // loop through all the stores and filter only the ones with selected mall id
            for (Store store: singletonStoreList) {
                // A mallId of zero or less labels matches "Selected Mall". A positive id labels
                // them with that mall's full name from mallsById, or with an empty string when the
                // map is null or empty. For example, mallId 0 keeps the stores with mallId 0, and
                // mallId 7 keeps those with mallId 7 labelled with mall 7's full name.
                if (mallId<=0) {
                    // getMallId is unboxed for this int comparison, so a store with a null mallId
                    // throws a NullPointerException here.
                    if (mallId==store.getMallId()) {
                        store.setMallName("Selected Mall");
                        selectedStoreList.add(store);
                    }
                } else {
                    if (mallId==store.getMallId()) {
                        store.setMallName(((DataController)context.getApplicationContext()).mallsById != null && !((DataController)context.getApplicationContext()).mallsById.isEmpty() ? ((DataController)context.getApplicationContext()).mallsById.get(store.getMallId()).getFullName() : "");
                        selectedStoreList.add(store);
                    }
                }
            }

            // now the list is recreated, it is time to sort them based on store name
            Collections.sort(selectedStoreList, new Comparator<Store>() {
                public int compare(Store o1, Store o2) {
                    // Same case-insensitive name order as in refreshSingletonSelectedStores.
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            });
        }
        return selectedStoreList;
    }

    /**
     * Every store built this way gets type id 0 through the inherited setter; the three-argument
     * constructor does not call setTypeId.
     */
    public Store() {
        setTypeId(0);
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getDescription() {
        return description;
    }

    public String getDiningCategory() {
        return diningCategory;
    }

    public String getDiningCategoryIds() {
        return diningCategoryIds;
    }

    public String getImageURL() {
        return imageURL;
    }

    public int isEvoucherAccepted() {
        return isEvoucherAccepted;
    }

    public int isHalal() {
        return isHalal;
    }

    public int isVoucherAccepted() {
        return isVoucherAccepted;
    }

    public String getKey() {
        return key;
    }

    public Integer getMallId() {
        return mallId;
    }

	public String getMallName() {
		return mallName;
	}

	public String getMicelloId() {
        return micelloId;
    }

    public String getOpeningHour() {
        return openingHour;
    }

    public String getOutletId() {
        return outletId;
    }

    public Store getParentHeaderRow() {
        return parentHeaderRow;
    }

    public String getProfileImgFeaturedFB() {
        return profileImgFeaturedFB;
    }

    public String getProfileImgOthersIn() {
        return profileImgOthersIn;
    }

    public String getProfileImgPromotion() {
        return profileImgPromotion;
    }

    public String getRelatedStoreIdsStr() {
        return relatedStoreIdsStr;
    }

    public int getRowType() {
        return rowType;
    }

    public String getServicesCategoryIds() {
        return servicesCategoryIds;
    }

    public String getShopLotNo() {
        return shopLotNo;
    }

    public String getStoreCategory() {
        return storeCategory;
    }

    public String getStoreCategoryIds() {
        return storeCategoryIds;
    }

    public String getStoreId() {
        return storeId;
    }

    public long getUmbracoId() {
        return umbracoId;
    }

    public String getUmbracoKey() {
        return umbracoKey;
    }

    public String getVoucherText() {
        return voucherText;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiningCategory(String diningCategory) {
        this.diningCategory = diningCategory;
    }

    public void setDiningCategoryIds(String diningCategoryIds) {
        this.diningCategoryIds = diningCategoryIds;
    }

    public void setEvoucherAccepted(int evoucherAccepted) {
        isEvoucherAccepted = evoucherAccepted;
    }

    public void setHalal(int halal) {
        isHalal = halal;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMallId(Integer mallId) {
        this.mallId = mallId;
    }

    /**
     * The static helpers call this on shared list entries, so a value set here is replaced the
     * next time either helper keeps this store.
     */
    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public void setMicelloId(String micelloId) {
        this.micelloId = micelloId;
    }

    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public void setParentHeaderRow(Store parent) {
        parentHeaderRow = parent;
    }

    public void setProfileImgFeaturedFB(String profileImgFeaturedFB) {
        this.profileImgFeaturedFB = profileImgFeaturedFB;
    }

    public void setProfileImgOthersIn(String profileImgOthersIn) {
        this.profileImgOthersIn = profileImgOthersIn;
    }

    public void setProfileImgPromotion(String profileImgPromotion) {
        this.profileImgPromotion = profileImgPromotion;
    }

    public void setRelatedStoreIdsStr(String relatedStoreIdsStr) {
        this.relatedStoreIdsStr = relatedStoreIdsStr;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    public void setServicesCategoryIds(String servicesCategoryIds) {
        this.servicesCategoryIds = servicesCategoryIds;
    }

    public void setShopLotNo(String shopLotNo) {
        this.shopLotNo = shopLotNo;
    }

    public void setStoreCategory(String storeCategory) {
        this.storeCategory = storeCategory;
    }

    public void setStoreCategoryIds(String storeCategoryIds) {
        this.storeCategoryIds = storeCategoryIds;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUmbracoId(long umbracoId) {
        this.umbracoId = umbracoId;
    }

    public void setUmbracoKey(String umbracoKey) {
        this.umbracoKey = umbracoKey;
    }

    public void setVoucherAccepted(int voucherAccepted) {
        isVoucherAccepted = voucherAccepted;
    }

    public void setVoucherText(String voucherText) {
        this.voucherText = voucherText;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    /**
     * Builds a row with only a name, row type and header link. Every payload field stays at its
     * default (null or 0), and setTypeId is not called, unlike in the no-argument constructor.
     */
    public Store(String name, int rowType, Store parentHeaderRow) {
        setName(name);
        this.rowType = rowType;
        this.parentHeaderRow = parentHeaderRow;
    }
}
