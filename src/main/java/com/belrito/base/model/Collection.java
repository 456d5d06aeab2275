/*
 * Realm row for one collection. The id primary key is the field RealmHelper.findCollection
 * queries, and name and category are plain stored fields reached through the accessors.
 */
package com.belrito.base.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored product collection (a category), keyed by id. category is its image.
 */
public class Collection extends RealmObject {
    @PrimaryKey
    public String id;
    public String name;
    public ItemImage category;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ItemImage getCategory() {
        return category;
    }

    public void setCategory(ItemImage category) {
        this.category = category;
    }
}
