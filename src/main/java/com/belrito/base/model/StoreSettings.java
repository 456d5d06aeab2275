/*
 * Realm row read by RealmHelper.getStoreSettings, which takes the first stored row. The boxed
 * inventoryControlEnabled tells unset from false, while messagingEnabled is a primitive that reads
 * false until set.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

/**
 * Realm-stored settings of the store. inventoryControlEnabled may be null when the store never
 * sent it.
 */
public class StoreSettings extends RealmObject {
    public Boolean inventoryControlEnabled;
    public boolean messagingEnabled;

    public Boolean getInventoryControlEnabled() {
        return inventoryControlEnabled;
    }

    public void setInventoryControlEnabled(Boolean inventoryControlEnabled) {
        this.inventoryControlEnabled = inventoryControlEnabled;
    }

    public boolean isMessagingEnabled() {
        return messagingEnabled;
    }

    public void setMessagingEnabled(boolean messagingEnabled) {
        this.messagingEnabled = messagingEnabled;
    }
}
