/*
 * Realm-stored menu entry holding display text, a quantity, an enabled flag and an image given two
 * ways: as a URL string and as a linked Item record.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class MenuItem extends RealmObject {

    public String imageUrl;
    /**
     * Starts at 0 and is never range-checked here, so negative values are stored as given.
     */
    public int quantity;
    public boolean enabled;
    public String description;
    public String itemTitle;
    public String subtitle;
    /**
     * Set apart from imageUrl; nothing in this class keeps the link and the URL string consistent
     * with each other.
     */
    public Item image;

    public String getSubtitle() {
        return subtitle;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public Item getImage() {
        return image;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getDescription() {
        return description;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setItemTitle(String title) {
        this.itemTitle = title;
    }

    public void setImage(Item image) {
        this.image = image;
    }

    public void setDescription(String description) { this.description = description; }
}
