/*
 * Describes one row of a rewards menu whose kind is fixed by the constructor used; Lombok
 * generates a getter and setter for every field.
 */
package com.braravia.asiamalls.model;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RewardMenu {

    public enum Type {
        TITLE, CONTENT, BANNER
    }

    public String title;
    public int assetsId;
    public int colorCode;
    public Type type;
    public ArrayList<EdealsItem> edealsBannerList;

    /**
     * Title row; assetsId and colorCode stay 0.
     */
    public RewardMenu(String title) {
        this.title = title;
        this.type = Type.TITLE;
    }

    /**
     * Content row with colorCode left at 0.
     */
    public RewardMenu(String title, int assetsId) {
        this.title = title;
        this.assetsId = assetsId;
        this.type = Type.CONTENT;
    }

    public RewardMenu(String title, int assetsId, int colorCode) {
        this.title = title;
        this.assetsId = assetsId;
        this.type = Type.CONTENT;
        this.colorCode = colorCode;
    }

    /**
     * When isBanner is false the row becomes TITLE with a null title, and the passed list is
     * dropped.
     */
    public RewardMenu(boolean isBanner, ArrayList<EdealsItem> edealsBannerList) {
        if (isBanner) {
            this.type = Type.BANNER;
            this.edealsBannerList = edealsBannerList;
        } else {
            this.type = Type.TITLE;
        }
    }

}
