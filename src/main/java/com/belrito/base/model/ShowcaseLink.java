/*
 * Persisted link record with an id, type and subtype, a date, label, name, url and image; its
 * identity is its id alone.
 */
package com.belrito.base.model;

import java.util.Date;

import io.realm.RealmObject;

public class ShowcaseLink extends RealmObject {

    public String id;
    public String type;
    public Date date;
    public String subtype;

    public String label;
    public String name;
    public String url;
    public ItemImage image;


    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Date getDate() {
        return date;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public ItemImage getImage() {
        return image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setImage(ItemImage image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ShowcaseLink that = (ShowcaseLink) obj;
        // Only id is compared: two links with the same id are equal whatever their url or label,
        // and two links with null ids are equal to each other. The classes must match exactly.
        return getId() != null ? getId().equals(that.getId()) : that.getId() == null;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    @Override
    public final int hashCode() {
        // Uses 0 for a null id, which matches equals treating all null-id links as one value.
        return getId() != null ? getId().hashCode() : 0;
    }
}
