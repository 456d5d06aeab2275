/*
 * Realm-stored name and value pair of strings with plain accessors; Item keeps a list of these as
 * its info.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class ItemAttribute extends RealmObject {
    public String name;
    public String value;

    public ItemAttribute() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
