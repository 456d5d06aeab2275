/*
 * Realm-stored group that pairs one DisplaySettings object with an ordered RealmList of Item
 * records; both links stay null until their setters are called.
 */
package com.belrito.base.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ItemGroup extends RealmObject {

    public DisplaySettings settings;
    public RealmList<Item> items;

    public DisplaySettings getSettings() {
        return settings;
    }

    public RealmList<Item> getItems() {
        return items;
    }

    public void setSettings(DisplaySettings settings) {
        this.settings = settings;
    }

    public void setItems(RealmList<Item> items) {
        this.items = items;
    }
}
