/*
 * Persisted section holding an id, an update date, a description, an image URL, a list of images
 * and a list of nested showcase items; equality and hashing use only the id.
 */
package com.belrito.base.model;

import java.util.Date;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ShowcaseSection extends RealmObject {
    public String id;
    public Date updateDate;
    public String description;
    /**
     * items holds ItemImage entries and subItems holds ShowcaseItem entries. The two lists are
     * separate, and this class initialises neither of them, so callers must set them.
     */
    public RealmList<ItemImage> items;
    public RealmList<ShowcaseItem> subItems;
    public String imageUrl;

    public String getDescription() {
        return description;
    }

    public RealmList<ItemImage> getItems() {
        return items;
    }

    public String getId() {
        return id;
    }

    public RealmList<ShowcaseItem> getSubItems() {
        return subItems;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setItems(RealmList<ItemImage> items) {
        this.items = items;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubItems(RealmList<ShowcaseItem> subItems) {
        this.subItems = subItems;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ShowcaseSection that = (ShowcaseSection) obj;
        // Sections with equal ids are equal regardless of their lists or description. A null id
        // equals only another null id, and hashCode returns 0 for it.
        return getId() != null ? getId().equals(that.getId()) : that.getId() == null;
    }

    @Override
    public final int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }
}
