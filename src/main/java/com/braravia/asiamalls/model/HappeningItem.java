/*
 * Adds only constructors to BaseItem; the four-argument one sets the id through setId and fills
 * the title, postedAt and imageURL fields that BaseItem provides.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;

@i_2(ignoreUnknown = true)
public class HappeningItem extends BaseItem {

    public HappeningItem() {
        super();
    }

    public HappeningItem(int id, String title, String postedAt, String imageURL) {
        setId(id);
        this.title = title;
        this.postedAt = postedAt;
        this.imageURL = imageURL;
    }

}
