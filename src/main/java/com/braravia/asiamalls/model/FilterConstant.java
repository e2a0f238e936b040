/*
 * Holds one FilterOption for each section (offer, event, store, dining, services and article) as
 * six independent public fields. The constructor fills none of them, so each stays null until its
 * setter runs, and the getters hand back the stored object itself.
 */
package com.braravia.asiamalls.model;

/**
 * Each Tab have own filter model to carry filter data.
 */
public class FilterConstant {
    /**
     * The fields are public, so callers can also assign them directly without the setters; both
     * routes write the same field.
     */
    public FilterOption offerFilterOption;
    public FilterOption eventFilterOption;
    public FilterOption storeFilterOption;
    public FilterOption diningFilterOption;
    public FilterOption servicesFilterOption;
    public FilterOption articleFilterOption;

    /**
     * Every option is null after construction, so callers read an option only after it has been
     * set, or check it for null first.
     */
    public FilterConstant() {
    }

    public FilterOption getArticleFilterOption() {
        return articleFilterOption;
    }

    public FilterOption getDiningFilterOption() {
        return diningFilterOption;
    }

    public FilterOption getEventFilterOption() {
        return eventFilterOption;
    }

    public FilterOption getOfferFilterOption() {
        return offerFilterOption;
    }

    public FilterOption getServicesFilterOption() {
        return servicesFilterOption;
    }

    public FilterOption getStoreFilterOption() {
        return storeFilterOption;
    }

    public void setArticleFilterOption(FilterOption articleFilterOption) {
        this.articleFilterOption = articleFilterOption;
    }

    public void setDiningFilterOption(FilterOption diningFilterOption) {
        this.diningFilterOption = diningFilterOption;
    }

    public void setEventFilterOption(FilterOption eventFilterOption) {
        this.eventFilterOption = eventFilterOption;
    }

    public void setOfferFilterOption(FilterOption offerFilterOption) {
        this.offerFilterOption = offerFilterOption;
    }

    public void setServicesFilterOption(FilterOption servicesFilterOption) {
        this.servicesFilterOption = servicesFilterOption;
    }

    public void setStoreFilterOption(FilterOption storeFilterOption) {
        this.storeFilterOption = storeFilterOption;
    }
}
