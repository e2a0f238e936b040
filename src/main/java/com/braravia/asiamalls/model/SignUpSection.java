/*
 * Holds the title and description of one sign-up page; the constructor sets both and the getters
 * only read them back.
 */
package com.braravia.asiamalls.model;

/**
 * Title and description of one sign-up page.
 */
public class SignUpSection {

    public String title;
    public String description;

    public SignUpSection(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
