package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

import j.a.a.a.m;

import java.io.Serializable;

/**
 * What every search result has: an id, a name and the type id that picks its result section.
 * The type id is local only; it starts at 0.
 */
public class BaseSearchInfo implements Serializable {

    @SerializedName("id")
    @m("id")
    public int id;

    @SerializedName("name")
    @m("name")
    public String name;

    public int typeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
