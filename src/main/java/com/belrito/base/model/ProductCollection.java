package com.belrito.base.model;

import io.realm.N_2;
import io.realm.RealmObject;

/**
 * Stored by Realm. The booleans default to false, and the strings and lists stay null until set.
 */
public class ProductCollection extends RealmObject {

    public boolean featured;
    public boolean available;
    public String summary;
    public N_2 images;
    public N_2 variants;
    public String title;
    /**
     * The slug is stored as given. Nothing here checks that it is unique or well-formed.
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

    public N_2 getImages() {
        return images;
    }

    public boolean isFeatured() {
        return featured;
    }

    public N_2 getVariants() {
        return variants;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setImages(N_2 images) {
        this.images = images;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public String getTitle() {
        return title;
    }

    public void setVariants(N_2 variants) {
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
