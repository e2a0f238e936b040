/*
 * Serializable article model whose three-argument constructor fills the title, posting time and
 * image URL fields inherited from BaseItem.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;

import java.io.Serializable;

@i_2(ignoreUnknown = true)
public class ArticleItem extends BaseItem implements Serializable{
    public ArticleItem() {}
    public ArticleItem(String title, String postedAt, String imageURL) {
        this.title = title;
        this.postedAt = postedAt;
        this.imageURL = imageURL;
    }
}
