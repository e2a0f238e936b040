package com.braravia.asiamalls.model;

/**
 * One reservation date or time offered as a chip; the name is the text sent back to the server.
 */
public class OperationDateTime {

    public int id;
    public String name;
    public boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
