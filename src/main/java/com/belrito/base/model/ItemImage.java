/*
 * Realm-stored image record with a url, alt text, a nullable Long version and an int sortOrder,
 * exposed through plain getters and setters.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class ItemImage extends RealmObject {

    public Long version;
    public int sortOrder;
    public String url;
    public String altText;

    /**
     * Starts sortOrder at 1 instead of the int default of 0; the other fields stay null.
     */
    public ItemImage() {
        setSortOrder(1);
    }

    public Long getVersion() {
        return version;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getAltText() {
        return altText;
    }

    public String getUrl() {
        return url;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
