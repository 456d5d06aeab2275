package com.belrito.base.model;

import io.realm.N_2;
import io.realm.RealmObject;

/**
 * Display settings paired with a group of items. Either field may be null until set.
 */
public class ItemGroup extends RealmObject {

    public DisplaySettings settings;
    public N_2 items;

    public DisplaySettings getSettings() {
        return settings;
    }

    public N_2 getItems() {
        return items;
    }

    public void setSettings(DisplaySettings settings) {
        this.settings = settings;
    }

    public void setItems(N_2 items) {
        this.items = items;
    }
}
