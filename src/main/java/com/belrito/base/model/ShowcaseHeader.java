/*
 * Persisted header with a visibility flag and title, subtitle and footer strings, all nullable.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class ShowcaseHeader extends RealmObject {
    /**
     * Sets all four fields to null through the setters, so a new header starts with visibility
     * undecided; unboxing the null Boolean from getVisible() throws NullPointerException.
     */
    public ShowcaseHeader() {
        setVisible(null);
        setTitle(null);
        setSubtitle(null);
        setFooter(null);
    }

    public Boolean visible;
    public String title;
    public String subtitle;
    public String footer;

    public Boolean getVisible() {
        return visible;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFooter() {
        return footer;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
