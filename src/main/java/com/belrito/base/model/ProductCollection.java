/*
 * Realm-stored product collection record: display text (title, summary, badge, slug), featured and
 * available flags, and two linked lists of ItemImage and ItemVariant records.
 */
package com.belrito.base.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ProductCollection extends RealmObject {

    /**
     * Both flags default to false, so a collection that was never set is neither featured nor
     * available.
     */
    public boolean featured;
    public boolean available;
    public String summary;
    /**
     * Both RealmList fields are null until their setters run, so callers must null-check before
     * iterating.
     */
    public RealmList<ItemImage> images;
    public RealmList<ItemVariant> variants;
    public String title;
    /**
     * Kept as a plain string with no format check; setSlug stores whatever it is given.
     */
    public String slug;
    public String badge;

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public boolean isAvailable() {
        return available;
    }

    public RealmList<ItemImage> getImages() {
        return images;
    }

    public boolean isFeatured() {
        return featured;
    }

    public RealmList<ItemVariant> getVariants() {
        return variants;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setImages(RealmList<ItemImage> images) {
        this.images = images;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public String getTitle() {
        return title;
    }

    public void setVariants(RealmList<ItemVariant> variants) {
        this.variants = variants;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary(){
        return this.summary;
    }

    public String getSlug() {
        return this.slug;
    }
}
