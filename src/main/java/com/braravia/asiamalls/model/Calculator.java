/*
 * Describes one selectable entry made of a title, a point value and a Type. The class has no JSON
 * annotations and is built through its constructors.
 */
package com.braravia.asiamalls.model;

public class Calculator {
    public String title;
    public int points;
    public boolean allowSelect;
    public Type type;

    /**
     * Creates a points entry: the type is fixed to POINTS and selection is switched on.
     */
    public Calculator(String title, int points) {
        this.title = title;
        this.points = points;
        this.allowSelect = true;
        this.type = Type.POINTS;
    }

    /**
     * Creates an entry without points, so points stays 0. For example, new Calculator("Clear",
     * Type.CLEAR) gives points 0 and allowSelect true.
     */
    public Calculator(String title, Type type) {
        this.title = title;
        this.type = type;
        this.allowSelect = true;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public boolean isAllowSelect() {
        return allowSelect;
    }

    public void setAllowSelect(boolean allowSelect) {
        this.allowSelect = allowSelect;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public enum Type {
        POINTS,
        CLEAR,
        ALL
    }
}
